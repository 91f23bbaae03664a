/*
 * Shows the help layout and holds a click sound player, which is created in onCreate and released
 * in onDestroy.
 */
package com.zallafen.tongtongtong;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

public class HelpActivity extends Activity {
	MediaPlayer gMPlayer;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        gMPlayer = MediaPlayer.create(this, R.raw.click);
    }

	@Override
	protected void onDestroy(){
		super.onDestroy();
		gMPlayer.release();
	}
}
