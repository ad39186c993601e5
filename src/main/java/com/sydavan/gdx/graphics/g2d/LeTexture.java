/*
 * Builds black overlays from one shared 1×1 white texture, which each Image tints and stretches to
 * the requested size.
 */
package com.sydavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Textures made in code: the translucent black mask laid under dialogs. */
public class LeTexture {
	private static Texture white;

	/** A black image of this size and opacity. */
	public static Image creatLeMask(float alpha, float width, float height) {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		Image mask = new Image(white);
		mask.setSize(width, height);
		// White multiplied by the colour (0,0,0,alpha) gives black at that opacity; e.g. alpha 0.6
		// lets 40% of what lies beneath show through.
		mask.setColor(0, 0, 0, alpha);
		return mask;
	}
}
