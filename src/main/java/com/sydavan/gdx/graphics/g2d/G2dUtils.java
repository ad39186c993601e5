/*
 * Static helpers that turn internal asset paths into ready scene2d widgets. Fonts come from a
 * cache keyed by path, images and buttons from Tools' texture loader, and Spine widgets from
 * SpineWidget's own data cache.
 */
package com.sydavan.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.game.spine.SpineWidget;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.Tools;

/** Factories for fonts, label styles, images, buttons and Spine widgets, from internal file paths. */
public class G2dUtils {
	/**
	 * One font per .fnt path, kept for the whole run; label styles built from the same path share
	 * it.
	 */
	private static final ObjectMap<String, BitmapFont> fonts = new ObjectMap<String, BitmapFont>();

	/** The font of this .fnt file, loaded once. */
	public static BitmapFont creatBitmapFont(String fnt) {
		BitmapFont font = fonts.get(fnt);
		if (font == null)
			fonts.put(fnt, font = new BitmapFont(Gdx.files.internal(fnt)));
		return font;
	}

	public static LabelStyle createLabelStyle(String fnt) {
		return createLabelStyle(fnt, Color.WHITE);
	}

	public static LabelStyle createLabelStyle(String fnt, Color color) {
		// Each call makes a new LabelStyle around the shared font, so changing one style's colour
		// leaves other labels alone.
		return new LabelStyle(creatBitmapFont(fnt), color);
	}

	/** A Spine widget of this skeleton json; its atlas has the same name ending in ".atlas". */
	public static SpineWidget creatSpine(String json, float scale) {
		// Each call makes a new widget, but the skeleton data is read only once per json path and
		// scale.
		return new SpineWidget(json, scale);
	}

	/** An image of this texture at the texture's size. */
	public static Image createActor(String img) {
		return new Image(Tools.loadTexture(img));
	}

	/** An image of this texture; with centreOrigin it scales and turns about its centre. */
	public static Image createActor(String img, boolean centreOrigin) {
		Image image = createActor(img);
		if (centreOrigin)
			image.setOrigin(Align.center);
		return image;
	}

	/** A button showing this image, at the image's size. */
	public static LeButton createButton(String img) {
		LeButton button = new LeButton(createActor(img));
		// The centred origin makes the button scale and turn about its middle.
		button.setOrigin(Align.center);
		return button;
	}
}
