/*
 * init works out from the stage viewport how far the visible area reaches past the design height
 * and keeps it in a static field. changePosition then shifts HUD actors by that amount along y.
 * init must run after the viewport has been sized to the screen.
 */
package com.zalnerex.shaw.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Moves HUD actors to the real screen edges when the screen shows more (or less) of the stage than
 * its design size. The UI is turned a quarter in the portrait stage, so the device's left edge is
 * the stage's top (+y) and its right edge the stage's bottom.
 */
public class ScreenOffest {
	/** Stage units between the design edge and the visible edge (positive when more is shown). */
	static float offset;

	/** Measures the overflow of the stage's viewport on the current screen. */
	public static void init(Stage stage) {
		Viewport viewport = stage.getViewport();
		if (viewport.getScreenHeight() <= 0)
			return;
		// A world height of 480 shown in 960 of a 1080-pixel window gives visible 540 and offset
		// 30.
		float visible = viewport.getWorldHeight() * Gdx.graphics.getHeight() / viewport.getScreenHeight();
		offset = (visible - viewport.getWorldHeight()) / 2;
	}

	/** Pushes the actor toward the device's left edge (true) or right edge (false). */
	public static void changePosition(Actor actor, boolean toLeft) {
		actor.moveBy(0, toLeft ? offset : -offset);
	}
}
