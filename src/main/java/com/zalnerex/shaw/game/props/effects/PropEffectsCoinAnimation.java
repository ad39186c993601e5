/*
 * Coin version of the pooled effect animation; it adds nothing beyond the inherited constructor.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PropEffectsCoinAnimation extends PropEffectsAnimation {

	public PropEffectsCoinAnimation(TextureRegion region, Integer animIndex) {
		super(region, animIndex);
	}

}
