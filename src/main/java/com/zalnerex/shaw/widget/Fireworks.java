/*
 * A one-shot pooled particle effect. Once complete, act frees it to its pool, and the pool's reset
 * call removes it from its parent, which leaves it ready to be obtained again.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

/**
 * A rocket firework (cuantianhou) of the win windows; pooled, it goes back to its pool and leaves
 * its parent once burnt out.
 */
public class Fireworks extends ParticleEffectWidget implements Pool.Poolable {

	public Fireworks() {
		super("particle/cuantianhou.particle");
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isComplete())
			Pools.free(this);
	}

	@Override
	public void reset() {
		remove();
	}
}
