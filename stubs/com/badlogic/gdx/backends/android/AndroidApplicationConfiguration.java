// Stand-in for libGDX's Android backend (see README.md).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	/** Keeps the screen on while the game view is shown. */
	public boolean useWakelock = false;
}
