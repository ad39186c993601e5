/*
 * Keeps a static list of pending map objects and builds the ones whose bounds enter the screen
 * rectangle.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;

/**
 * Makes map objects lazily: each frame, the registered objects that entered
 * MessageCenter.objectScreenRect are built by MapObjectGenerator and leave the waiting list.
 */
public class DynamicParseMap {
	static final Array<MapObject> screenArray = new Array<MapObject>();

	/** Waits again for every object of MapObjectLayer not built yet. */
	public static void initScreenArray() {
		screenArray.clear();
		screenArray.addAll(MapObjectLayer.getInstance().objects);
	}

	public static void generateObjectWithScreen() {
		// Walking backwards keeps removeIndex from skipping the element that shifts into slot i.
		for (int i = screenArray.size - 1; i >= 0; i--) {
			MapObject object = screenArray.get(i);
			Rectangle r = MapObjectGenerator.bounds(object);
			if (MessageCenter.objectScreenRect.isInScreenByPixel(r.x, r.y, r.width, r.height)) {
				screenArray.removeIndex(i);
				// Also dropped from MapObjectLayer, so a later initScreenArray does not queue it
				// again.
				MapObjectLayer.getInstance().objects.removeValue(object, true);
				// Goes through the static generator, so a MapObjectGenerator must have been
				// constructed first.
				MapObjectGenerator.generator.generate(object);
			}
		}
	}
}
