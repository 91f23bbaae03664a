// Stand-in for the libGDX engine (see README.md): sounds without an audio device.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
	public Sound newSound(FileHandle file) {
		return new Sound(file);
	}
}
