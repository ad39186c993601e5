/*
 * Debug grid drawer: init creates the shared ShapeRenderer once, adapter binds it to a stage
 * camera, and drawTiledMapTile strokes the loaded map's tile lines in the chosen colour; init must
 * come before the other calls.
 */
package com.zalnerex.shaw.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

/**
 * Debug overlay drawn with a ShapeRenderer in a stage's coordinates: the tile grid of the level map.
 */
public class LeShapeRenderDebug {
	private static ShapeRenderer renderer;
	private static final Color color = new Color(Color.TEAL);

	public static void init() {
		if (renderer == null)
			renderer = new ShapeRenderer();
	}

	/** Draws in the stage's camera view from now on. */
	public static void adapter(Stage stage) {
		renderer.setProjectionMatrix(stage.getCamera().combined);
	}

	/** The colour of the next drawing. */
	public static void setColor(Color newColor) {
		// The colour is copied, so later changes to newColor do not affect drawing.
		color.set(newColor);
	}

	public static void drawTiledMapTile() {
		float w = TiledMapManager.mapPixelWidth, h = TiledMapManager.mapPixelHeight;
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.setColor(color);
		// Bounds are inclusive: 10 tiles of 32 px draw 11 lines, at 0 through 320.
		for (float x = 0; x <= w; x += TiledMapManager.tilePixelWidth)
			renderer.line(x, 0, x, h);
		for (float y = 0; y <= h; y += TiledMapManager.tilePixelHeight)
			renderer.line(0, y, w, y);
		renderer.end();
	}
}
