// Stand-in for the libGDX engine (see README.md): sized from its texture; transforms are accepted, nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite {
	private final Texture texture;
	private float x, y, scale = 1, rotation;
	private boolean flipX, flipY;

	public Sprite(Texture texture) {
		this.texture = texture;
	}

	public float getWidth() {
		return texture.getWidth();
	}

	public float getHeight() {
		return texture.getHeight();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(texture, x, y);
	}

	/**
	 * The alpha argument is ignored here; libGDX's Sprite multiplies its colour's alpha by it
	 * while drawing.
	 */
	public void draw(SpriteBatch batch, float alpha) {
		batch.draw(texture, x, y, 0, 0, texture.getWidth(), texture.getHeight(), scale, scale, rotation,
				0, 0, texture.getWidth(), texture.getHeight(), flipX, flipY);
	}
}
