/*
 * Builds a trigger-type animation from a texture region and an animation index, then calls
 * foreverLoop with 3.5 seconds.
 */
package com.zalnerex.shaw.game.props.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;

public class PropDingAnimation extends TriggerTypeAnimation {

	public PropDingAnimation(TextureRegion region, Integer animIndex) {
		super(region, animIndex);
		foreverLoop(3.5f);
	}

}
