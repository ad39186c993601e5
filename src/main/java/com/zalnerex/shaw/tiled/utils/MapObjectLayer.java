/*
 * Process-wide holder of one array of pending map objects, reached through getInstance; callers
 * add to and remove from objects directly.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.utils.Array;

/**
 * The current level's map objects that still wait to be made into actors (filled by
 * MapObjectGenerator.startGame, emptied as DynamicParseMap builds them and when the level ends).
 */
public class MapObjectLayer {
	private static final MapObjectLayer instance = new MapObjectLayer();
	public final Array<MapObject> objects = new Array<MapObject>();

	public static MapObjectLayer getInstance() {
		return instance;
	}

	/**
	 * The same array stays in place; only its contents are removed.
	 */
	public void clear() {
		objects.clear();
	}
}
