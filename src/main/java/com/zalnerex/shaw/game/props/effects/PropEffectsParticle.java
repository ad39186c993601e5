/*
 * Particle widget that frees itself to its class's pool once act finds the effect complete;
 * Pool.free calls reset, which removes it from its parent.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

public class PropEffectsParticle extends ParticleEffectWidget implements Pool.Poolable {

	public PropEffectsParticle(String path) {
		super(path);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if( isComplete() ){
			Pools.free(this);
		}
	}

	@Override
	public void reset() {
		remove();
	}
	
}
