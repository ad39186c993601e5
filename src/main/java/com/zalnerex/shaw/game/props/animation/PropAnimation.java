/*
 * Sets up the inherited animation to show each frame for 0.1 seconds and to loop through the
 * frames in reverse order.
 */
package com.zalnerex.shaw.game.props.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.AnimationModel;

public class PropAnimation extends AnimationModel {

	public PropAnimation(TextureRegion region, Integer animIndex) {
		super(region, animIndex);
		animation.setFrameDuration( 0.1f );
		animation.setPlayMode(Animation.PlayMode.LOOP_REVERSED);
	}

}
