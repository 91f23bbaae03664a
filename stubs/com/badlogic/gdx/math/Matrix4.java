// Stand-in for the libGDX engine (see README.md): no renderer reads the projection.
package com.badlogic.gdx.math;

public class Matrix4 {
	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		return this;
	}
}
