/*
 * Base for map-spawned animated physics actors: the constructor builds the animation from the
 * cell's region and calls the subclass's bodyInstance. act then returns the body to BodyPool when
 * the actor leaves the object screen and asks bodyInstance for a new one when it comes back.
 * CellInfo carries the spawn point and is updated with the actor's place before each release, and
 * the saved gravity scale carries the body's state across.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.box2d.utils.BodyPool;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.animation.AnimationModel;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.utils.Tools;

/**
 * A map cell turned into an animated body actor: the cell's region is cut into frames of
 * {@code size} px by the animation class, and {@link #bodyInstance} builds the body. Off the object
 * screen the body is given back (unless {@link #zaiactorchulepingmubujinxingdestory} is set) and it
 * is rebuilt where the actor stands when the actor comes back.
 */
public abstract class Box2DAnimationActor extends Box2DBasisActor {
	protected int id;
	protected CellInfo cellInfo;
	protected FixtureInfo fixtureInfo;
	protected AnimationModel animationModel;
	/** 在actor出屏幕不进行destory: keep the body while off screen. */
	protected boolean zaiactorchulepingmubujinxingdestory;
	/** When set the body follows the actor, otherwise the actor follows the body. */
	protected boolean updatePositionFromActor;
	private boolean dormant;
	private float gravityScale;

	public Box2DAnimationActor(CellInfo cellInfo, int size, FixtureInfo fixtureInfo, Class<?> animClass) {
		this.cellInfo = cellInfo;
		this.fixtureInfo = fixtureInfo;
		id = cellInfo.getID();
		TextureRegion region = cellInfo.getTextureRegion();
		// Frames are the region's longer side divided by size, at least 1: a 256 × 64 region with
		// size 64 gives 4 frames, and a region smaller than size gives 1.
		int frames = Math.max(1, Math.max(region.getRegionWidth(), region.getRegionHeight()) / size);
		// The animation class is created reflectively with the region and frame count; a null
		// class falls back to AnimationModel.
		animationModel = (AnimationModel) Tools.newInstance(animClass == null ? AnimationModel.class : animClass, region, frames);
		addActor(animationModel);
		setSize(animationModel.getWidth(), animationModel.getHeight());
		setPosition(cellInfo.getPixX(), cellInfo.getPixY());
		setRotation(cellInfo.getRotation());
		bodyInstance(-1);
	}

	/** Builds {@link #body}; gravityScale is -1 the first time, else the scale the body had. */
	public abstract void bodyInstance(float gravityScale);

	public void setFrameDuration(float frameDuration) {
		animationModel.setFrameDuration(frameDuration);
	}

	public int getId() {
		return id;
	}

	public void setUpdatePositionFromActor(boolean updatePositionFromActor) {
		this.updatePositionFromActor = updatePositionFromActor;
	}

	@Override
	public void updatePosition() {
		if (body != null && updatePositionFromActor) {
			// The body is placed at the actor's centre in metres and keeps its angle.
			body.setTransform((getX() + getWidth() * 0.5f) * Constants.PIXELS_TO_METERS, (getY() + getHeight() * 0.5f) * Constants.PIXELS_TO_METERS, body.getAngle());
		} else {
			super.updatePosition();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		boolean inScreen = MessageCenter.objectScreenRect.isInScreenByPixel(this);
		if (body != null && !inScreen && !zaiactorchulepingmubujinxingdestory) {
			// The gravity scale and position are saved before the body is handed back, so that
			// bodyInstance can rebuild it.
			gravityScale = body.getGravityScale();
			cellInfo.setPix(getX(), getY());
			BodyPool.free(body);
			body = null;
			dormant = true;
		} else if (dormant && inScreen) {
			dormant = false;
			bodyInstance(gravityScale);
		}
	}
}
