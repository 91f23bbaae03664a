// Stand-in for the libGDX engine (see README.md): colour and scale are accepted, nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public void setColor(Color color) {
	}

	public void setScale(float scale) {
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
	}

	public void dispose() {
	}
}
