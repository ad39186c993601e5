/*
 * init installs a pool whose newObject builds a PropEffectsParticle from PROP_EFFECT. It must run
 * before the first Pools.obtain for that class; otherwise Pools falls back to a reflection pool,
 * which needs a no-arg constructor.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;

/**
 * Registers the pools of pooled classes that have no no-arg constructor, so Pools.obtain works
 * for them.
 */
public class PoolsManager {
	/** The pickup effect (ParticleEditor file, no extension). */
	static final String PROP_EFFECT = "particle/confirm";

	public static void init() {
		Pools.set(PropEffectsParticle.class, new Pool<PropEffectsParticle>() {
			@Override
			protected PropEffectsParticle newObject() {
				return new PropEffectsParticle(PROP_EFFECT);
			}
		});
	}
}
