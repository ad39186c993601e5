/*
 * Plays its frames once (NORMAL mode) and then holds frame 0. When foreverLoop has set a positive
 * interval, act rewinds stateTime once it reaches the interval or the animation's length,
 * whichever is longer.
 */
package com.zalnerex.shaw.game.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animation that plays through once and then rests on its first frame; foreverLoop replays it
 * at a fixed interval.
 */
public class TriggerTypeAnimation extends AnimationModel {
	float interval;

	/** Takes the strip and its frame count, as AnimationModel. */
	public TriggerTypeAnimation(TextureRegion region, Integer frames) {
		super(region, frames);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
	}

	/** Replays the animation every given number of seconds, from its start. */
	public void foreverLoop(float seconds) {
		interval = seconds;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A 0.5 s interval on a 0.8 s animation still waits 0.8 s, so a rewind never cuts a play
		// short.
		if (interval > 0 && stateTime >= Math.max(interval, animation.getAnimationDuration()))
			stateTime = 0;
	}

	@Override
	protected TextureRegion currentFrame() {
		return animation.isAnimationFinished(stateTime) ? animation.getKeyFrame(0) : animation.getKeyFrame(stateTime);
	}
}
