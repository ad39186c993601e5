/*
 * Two empty hooks kept for callers: removal of a collected prop's body and level end.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Told when a prop's body leaves the player's magnet (the prop is collected) and when the level ends.
 * The magnet pulls its props itself (PropsBasis.magnet), so no bodies are kept.
 */
public class MagnetUtils {

	public static void remove(Body body) {
	}

	public static void clear() {
	}
}
