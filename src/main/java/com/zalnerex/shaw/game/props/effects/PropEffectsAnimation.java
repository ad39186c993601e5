/*
 * Plays a one-shot effect at 0.07 seconds per frame, then returns itself to the pool for its own
 * runtime class once the animation has finished. Pool.free calls reset, which sets stateTime back
 * to zero so a reused instance replays from the first frame, and detaches the effect from its
 * parent.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.animation.AnimationModel;

public class PropEffectsAnimation extends AnimationModel implements Pool.Poolable {

	public PropEffectsAnimation(TextureRegion region, Integer animIndex) {
		super(region, animIndex);
		animation.setFrameDuration( 0.07f );
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if( animation.isAnimationFinished(stateTime)){
			Pools.free(this);
		}
	}

	@Override
	public void reset() {
		stateTime = 0;
		remove();
	}

}
