/*
 * Shows a popup describing one prop, with description art, name art and the prop's icon. The
 * constructor puts a translucent mask behind the layout. setProp finds the prop's name in
 * Constants.propsintroduce and loads two image paths from the matching row; the icon is copied
 * from the list element. Show and hide actions are null.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.Tools;

public class PropIntroduce extends PsdUISecondaryUI implements Constants {

	Image maskImage;
	Image introduce;
	Image iconImage;
	Image propNameImage;

	LeButton btnClose;

	public PropIntroduce() {
		super("PropIntroduce.pson");
		// A 60% mask the size of the panel, sent to the back so the layout draws over it.
		maskImage = LeTexture.creatLeMask(0.6f, getWidth(), getHeight());
		addActor(maskImage);
		maskImage.toBack();
	}

	@Override
	public void statementUI() {

	}

	@Override
	public void initialize() {
		btnClose = getButton("btnClose");

		introduce = findActor("introduceShield");

		iconImage = findActor("icoShopNiubility");

		propNameImage = findActor("propNameShield");
	}

	@Override
	public Action initializeShowAction(Action action) {
		return null;
	}

	@Override
	public Action initializeHiddenAction(Action action) {
		return null;
	}

	@Override
	public void initializeEvent() {
		btnClose.click(new Runnable() {
			@Override
			public void run() {
				// Close hides the panel with showCovered true.
				hiddenOwn(true);
			}
		});
	}

	public void setIntroduce(String path) {
		// Scaling.none draws each image at its native size rather than fitting the layer bounds.
		introduce.setScaling(Scaling.none);
		introduce.setDrawable(Tools.loadDrawable(path));
	}

	public void setIconImage(Drawable drawable) {
		iconImage.setScaling(Scaling.none);
		iconImage.setDrawable(drawable);
	}

	public void setPropNameImage(String path) {
		propNameImage.setScaling(Scaling.none);
		propNameImage.setDrawable(Tools.loadDrawable(path));
	}

	public void setProp(PropListElement prop) {
		String propName = prop.getName();
		// Uses the first row whose column 1 equals the prop name; if none matches, the images from
		// the previous prop remain.
		for (int i = 0; i < propsintroduce.length; i++) {
			if (propName.equals(propsintroduce[i][1])) {
				setIntroduce(propsintroduce[i][2]);
				setPropNameImage(propsintroduce[i][3]);
				setIconImage(prop.icoImage.getDrawable());
				break;
			}
		}
	}
}
