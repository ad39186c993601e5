/*
 * setCullingArea rebuilds the rectangle from a camera's position, viewport and zoom. The tests
 * then answer from that rectangle until the next call, so it must be refreshed after the camera
 * moves.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The camera's view in stage pixels, scaled about its centre, used to cull by position. An axis
 * whose flag is off is not tested.
 */
public class ScreenRect {
	final boolean cullX, cullY;
	final Rectangle rect = new Rectangle();

	public ScreenRect(boolean cullX, boolean cullY) {
		this.cullX = cullX;
		this.cullY = cullY;
	}

	public void setCullingArea(Camera camera, float scale) {
		float zoom = camera instanceof OrthographicCamera ? ((OrthographicCamera) camera).zoom : 1;
		// Scale 1.2 on a 480x800 view at zoom 1 gives 576x960, a margin of 48 and 80 pixels on
		// each side.
		float w = camera.viewportWidth * zoom * scale, h = camera.viewportHeight * zoom * scale;
		rect.set(camera.position.x - w * 0.5f, camera.position.y - h * 0.5f, w, h);
	}

	public boolean isInScreenByPixel(Actor actor) {
		return isInScreenByPixel(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
	}

	public boolean isInScreenByPixel(float x, float y, float width, float height) {
		// The comparisons are strict, so a box that only touches an edge counts as outside.
		return (!cullX || x < rect.x + rect.width && x + width > rect.x) && (!cullY || y < rect.y + rect.height && y + height > rect.y);
	}
}
