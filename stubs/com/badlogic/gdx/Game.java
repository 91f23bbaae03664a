// Stand-in for the libGDX engine (see README.md).
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
}
