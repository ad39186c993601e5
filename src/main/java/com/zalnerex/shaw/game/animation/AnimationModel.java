/*
 * Slices a strip texture into equal frames along its longer side and loops them at 0.1 s per
 * frame, timed by stateTime, which act advances. draw tints with the actor colour times the parent
 * alpha and applies origin, scale and rotation. Subclasses change which frame shows by overriding
 * currentFrame.
 */
package com.zalnerex.shaw.game.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A looping strip animation: the region is cut along its long side into the given number of frames,
 * and the actor is one frame in size.
 */
public class AnimationModel extends Actor {
	protected Animation<TextureRegion> animation;
	protected float stateTime;

	/** Takes the strip and its frame count (values below 1 count as 1). */
	public AnimationModel(TextureRegion region, Integer frames) {
		int count = Math.max(1, frames);
		// A square region counts as horizontal; a 320x64 strip with 5 frames gives five 64x64
		// frames.
		boolean across = region.getRegionWidth() >= region.getRegionHeight();
		// Integer division drops any leftover pixels at the strip's end.
		int width = across ? region.getRegionWidth() / count : region.getRegionWidth();
		int height = across ? region.getRegionHeight() : region.getRegionHeight() / count;
		TextureRegion[] keyFrames = new TextureRegion[count];
		for (int i = 0; i < count; i++)
			keyFrames[i] = new TextureRegion(region, across ? i * width : 0, across ? 0 : i * height, width, height);
		animation = new Animation<TextureRegion>(0.1f, keyFrames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		setSize(width, height);
		// A centred origin makes scaling and rotation in draw pivot on the frame's middle.
		setOrigin(width / 2f, height / 2f);
	}

	public void setFrameDuration(float frameDuration) {
		animation.setFrameDuration(frameDuration);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	/** The frame shown now. */
	protected TextureRegion currentFrame() {
		return animation.getKeyFrame(stateTime);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(currentFrame(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
