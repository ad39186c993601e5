/*
 * Loads a libGDX texture atlas from a pack file path, handing the path straight to TextureAtlas.
 */
package com.game.spine;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A texture atlas read from an internal libGDX pack file (e.g. "uiText_en.txt" with its page beside it).
 */
public class GameTexture extends TextureAtlas {

	public GameTexture(String packFile) {
		super(packFile);
	}
}
