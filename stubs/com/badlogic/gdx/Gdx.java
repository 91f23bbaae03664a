// Stand-in for the libGDX engine (see README.md): the modules that AndroidApplication.initializeForView sets.
package com.badlogic.gdx;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
}
