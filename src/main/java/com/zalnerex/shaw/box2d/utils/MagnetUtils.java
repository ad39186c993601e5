package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

/**
 * Bodies held by the player's magnet (PropsBasis.magnet adds them); a body leaves when its prop is
 * collected or its body is given back, and all leave with the level.
 */
public class MagnetUtils {
	public static final Array<Body> bodies = new Array<Body>();

	public static void add(Body body) {
		if (!bodies.contains(body, true))
			bodies.add(body);
	}

	public static void remove(Body body) {
		bodies.removeValue(body, true);
	}

	public static void clear() {
		bodies.clear();
	}
}
