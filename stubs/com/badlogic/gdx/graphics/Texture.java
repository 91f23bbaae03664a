// Stand-in for the libGDX engine (see README.md): reads the PNG's size from its header; nothing is uploaded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	private final int width;
	private final int height;

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			// 8-byte signature, IHDR length and type, then width and height
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture: " + file.path(), e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void dispose() {
	}
}
