/*
 * Each frame, places the level stage's orthographic camera on the player's centre, clamped so the
 * view stays within the map's pixel size, then copies that view into a second camera scaled by
 * PIXELS_TO_METERS. update reads the actor's centre, so it must run after the player has moved.
 * The static beChange flag sets the zoom for every instance.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;

/**
 * Keeps the level camera on the player, inside the map, and a metre-scale copy of its view
 * (worldCamera) for the Box2D side.
 */
public class UpdateCamera implements Constants {
	/** Debug switch (Z key): the camera pulls back to show twice as much of the level. */
	public static boolean beChange;
	/** Where the camera was last put; held while the game is frozen. */
	public Vector3 cacheStagePosition = new Vector3();
	/** Axis-aligned view of the camera in metres. */
	public Camera worldCamera = new OrthographicCamera();
	/**
	 * Supplies both the stage camera and the player actor read on every update.
	 */
	GameScreen gameScreen;

	/** Takes the level screen; its tiledStage and playerActor must exist, and the map be loaded (TiledMapManager). */
	public UpdateCamera(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	/** Moves the camera toward the player's centre, at once when immediate, else smoothly. */
	public void update(float delta, boolean immediate) {
		OrthographicCamera camera = (OrthographicCamera) gameScreen.tiledStage.getCamera();
		camera.zoom = beChange ? 2 : 1;
		// Half the visible extent in pixels, zoom included; with zoom 2 and a 480-wide viewport,
		// halfW is 480, so the centre stays at least 480 pixels from either map side.
		float halfW = camera.viewportWidth * camera.zoom / 2, halfH = camera.viewportHeight * camera.zoom / 2;
		float x = clamp(gameScreen.playerActor.getX(Align.center), halfW, TiledMapManager.mapPixelWidth - halfW);
		float y = clamp(gameScreen.playerActor.getY(Align.center), halfH, TiledMapManager.mapPixelHeight - halfH);
		if (immediate) {
			camera.position.set(x, y, 0);
		} else {
			// At 60 fps alpha is about 0.13, so each frame closes 13% of the gap; the cap at 1
			// makes a long frame snap to the target instead of overshooting it.
			float alpha = Math.min(1, delta * 8);
			camera.position.add((x - camera.position.x) * alpha, (y - camera.position.y) * alpha, 0);
		}
		camera.update();
		cacheStagePosition.set(camera.position);

		OrthographicCamera world = (OrthographicCamera) worldCamera;
		// The metre camera gets the zoomed size directly, so its own zoom stays 1.
		world.viewportWidth = halfW * 2 * PIXELS_TO_METERS;
		world.viewportHeight = halfH * 2 * PIXELS_TO_METERS;
		world.position.set(camera.position).scl(PIXELS_TO_METERS);
		world.update();
	}

	/** Clamps to [min, max], or the middle when the map is smaller than the view. */
	static float clamp(float value, float min, float max) {
		// With min 300 and max 200 (a map 500 wide under a 600-wide view) the result is 250, the
		// map's centre.
		return min > max ? (min + max) / 2 : MathUtils.clamp(value, min, max);
	}
}
