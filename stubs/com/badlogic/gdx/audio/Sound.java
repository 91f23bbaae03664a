// Stand-in for the libGDX engine (see README.md): the file must exist, as in the engine; no audio device plays it.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

public class Sound {
	private long plays;

	public Sound(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound: " + file.path(), e);
		}
	}

	public long play() {
		return ++plays;
	}

	public void dispose() {
	}
}
