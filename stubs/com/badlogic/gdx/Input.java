// Stand-in for the libGDX engine (see README.md): holds the processor that the game view hands its touches to.
package com.badlogic.gdx;

public class Input {
	private InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
