/*
 * Static holder of the level map: choose stores a path, and reLoad replaces the loaded TiledMap
 * with the one at that path and sets the four size fields that CellInfo, Prospects and
 * LeShapeRenderDebug read. The scene image paths are built from the chosen path's folder.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.zalnerex.shaw.game.data.Bool;

/**
 * The level map: {@link #choose} remembers the tmx path built by the level chooser
 * ("map/MAP_1_Forest/forest1.tmx"), {@link #reLoad} loads it (from local files when
 * Bool.loadMapFormLocal) and publishes its sizes; the scene images follow the map's folder.
 */
public class TiledMapManager {
	public static TiledMap tiledMap;
	public static String tmxPath;
	public static int mapPixelWidth, mapPixelHeight, tilePixelWidth, tilePixelHeight;

	public static void choose(String tmxPath) {
		TiledMapManager.tmxPath = tmxPath;
	}

	/** Loads the chosen map again, disposing the previous one. */
	public static void reLoad() {
		// Only one map is kept; the old one is disposed before the fields are replaced.
		if (tiledMap != null)
			tiledMap.dispose();
		TmxMapLoader loader = new TmxMapLoader(Bool.loadMapFormLocal ? new LocalFileHandleResolver() : new InternalFileHandleResolver());
		// tmxPath must have been set by choose first.
		tiledMap = loader.load(tmxPath);
		MapProperties properties = tiledMap.getProperties();
		tilePixelWidth = properties.get("tilewidth", Integer.class);
		tilePixelHeight = properties.get("tileheight", Integer.class);
		// TmxMapLoader stores width and height in tiles, so a 100 × 20 tile map of 32 px tiles is
		// 3200 × 640 px.
		mapPixelWidth = properties.get("width", Integer.class) * tilePixelWidth;
		mapPixelHeight = properties.get("height", Integer.class) * tilePixelHeight;
	}

	/** The scene name of the chosen map, from its folder: "map/MAP_3_Ice/ice7.tmx" gives "Ice". */
	private static String scene() {
		String folder = tmxPath.substring(0, tmxPath.lastIndexOf('/'));
		return folder.substring(folder.lastIndexOf('_') + 1);
	}

	/** The foreground image of the scene. */
	public static String getSceneImage() {
		// For map/MAP_1_Forest/forest1.tmx this is scene/sceneForest/q1.png.
		return "scene/scene" + scene() + "/q1.png";
	}

	/** The tiled background image of the scene (every scene names it forestTiled). */
	public static String getBackgroundTiledImage() {
		return "scene/scene" + scene() + "/forestTiled.png";
	}
}
