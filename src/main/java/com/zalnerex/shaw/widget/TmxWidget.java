/*
 * Wraps a cached orthographic tiled-map renderer as an actor, so the map is drawn in stage order,
 * among the other actors, from the stage's camera. clear disposes the renderer and leaves the
 * field null.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the tiled map's layers with its stage's camera (through a cached renderer, whose cache
 * must be invalidated when a layer's look changes).
 */
public class TmxWidget extends Actor {
	private OrthoCachedTiledMapRenderer mapRenderer;

	public TmxWidget(TiledMap map) {
		mapRenderer = new OrthoCachedTiledMapRenderer(map);
		mapRenderer.setBlending(true);
	}

	public OrthoCachedTiledMapRenderer getMapRenderer() {
		return mapRenderer;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The map is rendered outside the stage's batch. The batch is ended first and begun again
		// afterwards so the actors drawn after this one still draw normally.
		batch.end();
		// The stage's camera must be an OrthographicCamera, or this cast throws.
		mapRenderer.setView((OrthographicCamera) getStage().getCamera());
		mapRenderer.render();
		batch.begin();
	}

	/** Also frees the renderer: the widget is cleared when its level ends. */
	@Override
	public void clear() {
		super.clear();
		if (mapRenderer != null)
			mapRenderer.dispose();
		mapRenderer = null;
	}
}
