/*
 * Static display settings shared by the framework: the fixed world size and the fit scaling that
 * stages use to map that world onto any screen.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.utils.Scaling;

/** The framework's display settings: the 768×1536 world every stage uses and how it is scaled to the screen. */
public class LeApplicationConfiguration {
	public static float screenwidth = 768, screenhight = 1536;
	/** Scale of the layout assets relative to the world; they are made at world scale. */
	public static float proportion = 1;

	/** The world keeps its aspect ratio and fits inside the screen (letterboxed). */
	public static Scaling getScaling() {
		return Scaling.fit;
	}

	public static float getWidth() {
		return screenwidth;
	}

	public static float getHight() {
		return screenhight;
	}
}
