package com.zallafen.tongtongtong;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a user does, from the manifest's launcher intent. */
class Launcher {
	static TabMenuActivity start() throws Exception {
		// tells the host that res/raw/click is playable media, so MediaPlayer.create answers
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		return (TabMenuActivity) Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup().get();
	}

	static MenuActivity menu() {
		return (MenuActivity) MenuActivityGroup.group.getLocalActivityManager().getActivity("MenuActivity");
	}
}
