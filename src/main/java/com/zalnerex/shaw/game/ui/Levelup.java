/*
 * Shows a full-screen level-up panel: a dimming mask behind the levelup.pson layout, a spinning
 * glow, a nudging arrow and a value label. show() starts a stream of pooled fireworks in a
 * separate group on the stage. Two seconds later it tears that group down, makes the ShopWindow
 * visible again and removes the panel. setParent makes sure the fireworks group also leaves the
 * stage whenever the panel is detached some other way.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Fireworks;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.UIUtils;

public class Levelup extends PsdUISecondaryUI implements Constants {
	// image:icoShopNiubility
	Image icoImage;
	// label:fntShopMaxTime
	LeLabel maxLabel;
	// image:lueffectUP
	Image lueffectUP;
	// image:luuparraw
	Image luuparraw;

	Image maskImage;

	public Levelup() {
		super("levelup.pson");

		// The 0.8-alpha mask is sized to the panel itself and pushed to the back, so it dims
		// whatever lies beneath without covering the layout.
		maskImage = LeTexture.creatLeMask(0.8f, getWidth(), getHeight());
		addActor(maskImage);

		maskImage.toBack();
	}

	public void setValue(String value) {
		maxLabel.setText(value);
	}

	public void setIcoImage(Drawable drawable) {
		icoImage.setScaling(Scaling.none);
		icoImage.setDrawable(drawable);
	}

	@Override
	public void statementUI() {
		PsdUtils.ToLable("fntShopMaxTime", G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt")).setText("00s")
				.setAlign(Align.center);
	}

	@Override
	public void initialize() {
		fireworksGroup = new Group();
		// label
		maxLabel = findActor("fntShopMaxTime");
		maxLabel.setFontScale(1.5f);
		// image
		icoImage = findActor("icoShopNiubility");
		// image
		lueffectUP = findActor("lueffectUP");
		// image
		luuparraw = findActor("luuparraw");

		LeFixedActions.forverRotate(lueffectUP, 3);

		// Each loop moves the arrow 20 units right over 0.2s and then jumps it back instantly,
		// which gives a repeating nudge.
		luuparraw
				.addAction(Actions.forever(Actions.sequence(Actions.moveBy(20, 0, 0.2f), Actions.moveBy(-20, 0, 0))));

	}

	@Override
	public void initializeEvent() {

	}

	@Override
	public Action initializeShowAction(Action showAction) {

		return null;
	}

	@Override
	public Action initializeHiddenAction(Action hiddenAction) {

		return null;
	}

	@Override
	public void show() {
		super.show();
		addCuantianhou();

		addAction(Actions.delay(2f, Actions.run(new Runnable() {

			@Override
			public void run() {
				// The fireworks group sits on the stage, not inside this panel, so it must be
				// cleared and removed by hand; clear() also drops the spawning action attached to
				// it.
				fireworksGroup.clear();
				fireworksGroup.remove();

				((ShopWindow) UIUtils.obtain(ShopWindow.class)).setVisible(true);

				hiddenOwn(false);
				remove();
				clearActions();
			}
		})));

	}

	@Override
	public boolean onBackKeyDown() {

		return true;
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// A null parent means the panel has just been removed; this catches removals that bypass
		// the timed cleanup in show().
		if (parent == null) {
			fireworksGroup.clear();
			fireworksGroup.remove();
		}

	}

	Group fireworksGroup;
	Action addFireworks;

	private void addCuantianhou() {

		SoundManager.playSound("sounds/fireworks");

		// Spawns one pooled firework every 0.05s, about 20 per second, at the panel's top-left
		// corner rotated 270, until the group is cleared. getStage() needs the panel to already be
		// on a stage, which is why this runs after super.show().
		addFireworks = Actions.forever(Actions.sequence(Actions.run(new Runnable() {

			@Override
			public void run() {
				Fireworks f = Pools.obtain(Fireworks.class);
				f.setPosition(0, Levelup.this.getHeight());
				f.setRotation(270);
				f.play();
				fireworksGroup.addActor(f);

			}
		}), Actions.delay(0.05f)));
		fireworksGroup.addAction(addFireworks);
		getStage().addActor(fireworksGroup);
	}
}
