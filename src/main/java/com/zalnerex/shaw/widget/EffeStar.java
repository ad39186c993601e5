/*
 * Loops a particle effect forever: act advances it, and once the effect reports complete, play
 * starts it again.
 */
package com.zalnerex.shaw.widget;

import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

/**
 * The twinkling star effect on the chapter page (the layout's "effStar" node); it plays again
 * whenever it has run out.
 */
public class EffeStar extends ParticleEffectWidget {

	public EffeStar() {
		super("particle/star.particle");
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isComplete())
			play();
	}
}
