/*
 * Base for slide scenes loaded from a layout file. It lays a full-screen image over the scene,
 * fades it to 0.6 alpha, calls play() and fades it out. On hide it fades the image to opaque,
 * unloads the scene's resources and swaps the parent group to the scene returned by
 * getNextScene(). Subclasses animate in play() and call delayToNext() when done, which hides the
 * scene 1.5 seconds later and so triggers the hidden action. A skip button unloads resources and
 * jumps to the choose screen.
 */
package com.raltaria.slide;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.gameload.scene.util.FileManage;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.UIUtils;

public abstract class AbstractScene extends PsdUISecondaryUI {
	Image image;

	public AbstractScene(String path) {
		super(path);
	}

	public AbstractScene(String path, boolean onlyHorizontalScreen) {
		super(path, onlyHorizontalScreen);
	}

	@Override
	public void statementUI() {
		PsdUtils.ToButton("skip");
	}

	@Override
	public void initialize() {
		addActor(image = new Image(LeTexture.getTexturePixmap(0, 0, 0, 255, (int) LeApplicationConfiguration.screenwidth, (int) LeApplicationConfiguration.screenhight)));
		// With touch disabled, clicks pass through the overlay to the scene's buttons, including
		// skip.
		image.setTouchable(Touchable.disabled);
	}

	@Override
	public void initializeEvent() {
		getButton("skip").click(new Runnable() {
			@Override
			public void run() {
				for (Object name : resouresMap.values().toArray()) {
					FileManage.unload((String) name);
				}
				MyGame.getInstance().setScreen(ChooseScreen.class);
			}
		});
	}

	@Override
	public Action initializeShowAction(Action firstAction) {
		image.addAction(Actions.sequence(Actions.alpha(0.6f, 1.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				play();
			}
		}), Actions.alpha(0, 0.3f)));
		// The 1.5 s delay equals the overlay's 1.2 s and 0.3 s fades combined.
		return Actions.delay(1.5f);
	}

	@Override
	public Action initializeHiddenAction(Action preAction) {
		// Both values are read before the fade starts. The parent is cast to LeGroupUI, so the
		// scene must be hosted in one.
		final Class<?> clazz = getNextScene();
		final LeGroupUI leGroupUI = (LeGroupUI) getParent();
		image.addAction(Actions.sequence(Actions.alpha(1, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				for (Object name : resouresMap.values().toArray()) {
					FileManage.unload((String) name);
				}
				leGroupUI.changeSecondaryUI(UIUtils.obtain(clazz));
			}
		})));

		// Matches the 0.5 s fade to opaque that precedes the scene swap.
		return Actions.delay(0.5f);
	}

	protected void delayToNext() {
		addAction(Actions.delay(1.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				hiddenOwn(true);
			}
		})));
	}

	protected abstract Class<?> getNextScene();

	public abstract void play();

	/**
	 * Each repeat rotates +2 × degrees, then -3 × degrees, then +degrees, a net of zero, so the
	 * actor ends where it began. For example, roation(3, 0.02f, 2) gives +6, -9, +3 degrees,
	 * 0.12s per cycle, 0.24s total.
	 */
	public static Action roation(float degrees, final float duration, int repeatCount) {
		return Actions.repeat(repeatCount, Actions.sequence(Actions.rotateBy(degrees * 2, duration * 2, Interpolation.sineIn), Actions.rotateBy(-degrees * 3, duration * 3, Interpolation.sineIn),
				Actions.rotateBy(degrees * 1, duration * 1, Interpolation.sineIn)));
	}

	public static void moveQuiver(Actor actor, Info info, float duration, final Action... actionWhenEnd) {
		// A null varargs array yields an empty sequence, so the move still runs. Otherwise the
		// extra actions run in order once the actor reaches the stored position.
		actor.addAction(Actions.sequence(Actions.moveTo(info.getX(), info.getY(), duration), actionWhenEnd == null ? Actions.sequence() : Actions.sequence(actionWhenEnd)));
	}

	public static void moveScene(Actor scene, final Actor parent, Runnable runnable) {
		// Vertical only when height exceeds width by more than 100. An 800×1300 scene slides until
		// its top-left corner sits at the parent's top, while a 1300×800 one slides until its
		// bottom-left corner is at x = 0; either move takes 1 s before the runnable.
		boolean isVertical = scene.getHeight() - scene.getWidth() > 100;
		if (isVertical) {
			scene.addAction(Actions.sequence(Actions.moveToAligned(scene.getX(), parent.getHeight(), Align.topLeft, 1), Actions.run(runnable)));
		} else {
			scene.addAction(Actions.sequence(Actions.moveToAligned(0, scene.getY(), Align.bottomLeft, 1), Actions.run(runnable)));
		}
	}
}
