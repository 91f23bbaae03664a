// Stand-in for the libGDX engine (see README.md): the game view's size and a GL10 that draws nothing.
package com.badlogic.gdx;

import android.view.View;

import com.badlogic.gdx.graphics.GL10;

public class Graphics {
	private final View view;
	private final GL10 gl10 = new GL10() {
		public void glClear(int mask) {
		}
	};

	public Graphics(View view) {
		this.view = view;
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}

	public GL10 getGL10() {
		return gl10;
	}
}
