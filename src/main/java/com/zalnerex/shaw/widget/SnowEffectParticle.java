/*
 * A looping particle effect that is rotated 270 degrees when built. act replays it whenever it
 * completes, and reset removes it from its parent when it is returned to a pool.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.utils.Pool;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

/**
 * Falling snow of the ice scene, one emitter per screen of level; it snows without end and is
 * turned a quarter like the rest of the level (it falls toward the ground at the map's left).
 */
public class SnowEffectParticle extends ParticleEffectWidget implements Pool.Poolable {

	public SnowEffectParticle() {
		super("particle/snow.particle");
		setRotation(270);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isComplete())
			play();
	}

	@Override
	public void reset() {
		remove();
	}
}
