package com.zallafen.tongtongtong;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * Content of TabMenuActivity's tab. Starts MenuActivity and shows its window; rank and help
 * replace the view, and Back shows the previous one again.
 */
public class MenuActivityGroup extends ActivityGroup {
	public static MenuActivityGroup group;
	private ArrayList<View> history = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;

		Intent intent = new Intent(this, MenuActivity.class);
		View view = getLocalActivityManager().startActivity("MenuActivity", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		replaceView(view);
	}

	public void replaceView(View view) {
		history.add(view);
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		// The menu is the first view, so Back there leaves as usual.
		if(history.size() > 1) {
			history.remove(history.size()-1);
			setContentView(history.get(history.size()-1));
		}
		else {
			super.onBackPressed();
		}
	}
}
