// Stand-in for the libGDX engine (see README.md): the game's hit check.
package com.badlogic.gdx.math;

public class Intersector {
	/** True when the two boxes share some area. */
	public static boolean intersectRectangles(Rectangle a, Rectangle b) {
		return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
	}
}
