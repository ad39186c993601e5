/*
 * Spawn record for one map cell: the constructor turns grid coordinates into pixels using the
 * loaded map's tile size, and the spawner later reads or moves that point and sets the region and
 * id.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * One thing to spawn on the map grid: its pixel position (cell × tile size of the loaded map), id
 * (see MapObjectGenerator), region and body type.
 */
public class CellInfo {
	private float pixX, pixY;
	private int id;
	private TextureRegion textureRegion;

	/** @param textureRegion and id may be null, to be set later */
	public CellInfo(int cellX, int cellY, TextureRegion textureRegion, Integer id) {
		// Tile sizes are read now, so TiledMapManager.reLoad must have run: cell (3, 5) with 32 px
		// tiles gives (96, 160).
		pixX = cellX * TiledMapManager.tilePixelWidth;
		pixY = cellY * TiledMapManager.tilePixelHeight;
		this.textureRegion = textureRegion;
		// A null id leaves the default 0.
		if (id != null)
			this.id = id;
	}

	/** The column of a pixel x. */
	public int getX(float pixelX) {
		// The cast truncates, so with 32 px tiles a pixel x of 100 gives column 3.
		return (int) (pixelX / TiledMapManager.tilePixelWidth);
	}

	/** The row of a pixel y. */
	public int getY(float pixelY) {
		return (int) (pixelY / TiledMapManager.tilePixelHeight);
	}

	public float getPixX() {
		return pixX;
	}

	public float getPixY() {
		return pixY;
	}

	/** Moves the spawn point, e.g. to where a sleeping actor stands. */
	public void setPix(float pixX, float pixY) {
		this.pixX = pixX;
		this.pixY = pixY;
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	public void setTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	/** Cells are placed unturned. */
	public float getRotation() {
		return 0;
	}

	/** Things spawned from cells move (props fall and get knocked around). */
	public BodyDef.BodyType getBodyType() {
		return BodyDef.BodyType.DynamicBody;
	}
}
