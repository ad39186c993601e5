/*
 * Hazelnut effect that only forwards to its parent; Pools.free puts it in this subclass's own
 * pool.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PropEffectsHazelnutAnimation extends PropEffectsAnimation {
	
	public PropEffectsHazelnutAnimation(TextureRegion region, Integer animIndex) {
		super(region, animIndex);
	}

}
