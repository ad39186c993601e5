/*
 * Lazy singleton. initSpine loads both skeletons on its first call only, because it checks role
 * alone, and it must run before role or pai is read.
 */
package com.zalnerex.shaw.game.manager;

import com.game.spine.SpineWidget;
import com.sydavan.gdx.graphics.g2d.G2dUtils;

/**
 * Loads the level's Spine skeletons once (spine/role: the player; spine/pai: the goal board);
 * actors show copies of them through SpineActor.
 */
public class SpineGenerator {
	private static SpineGenerator instance;
	public SpineWidget role, pai;

	public static SpineGenerator getInstance() {
		if (instance == null)
			instance = new SpineGenerator();
		return instance;
	}

	public void initSpine() {
		if (role == null) {
			role = G2dUtils.creatSpine("spine/role.json", 1);
			pai = G2dUtils.creatSpine("spine/pai.json", 1);
		}
	}
}
