// Stand-in for libGDX's Android backend (see README.md): the view fills the size it is offered.
package com.badlogic.gdx.backends.android.surfaceview;

import android.view.View;

public class FillResolutionStrategy {
	/** Returns the width and height that the two measure specs offer. */
	public int[] calcMeasures(int widthMeasureSpec, int heightMeasureSpec) {
		return new int[] { View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec) };
	}
}
