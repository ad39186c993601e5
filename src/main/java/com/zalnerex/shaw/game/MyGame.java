/*
 * Root game object: the constructor records the singleton that getInstance() returns, and
 * onCreate() runs the start-up sequence. That sequence sets up file loading, the default button
 * sound, smoothing, user data and object pools, then registers two offer-reward listeners, creates
 * the screens and starts the menu music. showToastDiamond() is the shared reward path for both
 * listeners: it reports the bonus to the SDK and shows a modal diamond toast over whatever screen
 * is current. render() adds a key toggle on top of the base rendering.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.gameload.scene.util.FileManage;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.PoolsManager;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.Load2GameScreen;
import com.zalnerex.shaw.game.screen.LoadingScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.ToastDiamond;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.Sdkable;

public class MyGame extends LeGame {
	public static boolean useBigAD = true;
	private static MyGame myGame;

	/**
	 * Returns null until the constructor has run.
	 */
	public static MyGame getInstance() {
		return myGame;
	}

	public MyGame() {
		super(ScreenStyle.special);
		myGame = this;
	}

	@Override
	public void render() {
		super.render();
		// isKeyJustPressed fires once per press, so each press of left Alt flips the local-map
		// flag exactly once.
		if (Gdx.input.isKeyJustPressed(Keys.ALT_LEFT)) {
			Bool.loadMapFormLocal = !Bool.loadMapFormLocal;
		}
	}

	@Override
	public void OnFirstTimePlayTheGameInitData() {
	}

	@Override
	public void onCreate() {
		// The second argument is true only when running on Android.
		FileManage.init("encipher code", Gdx.app.getType() == Application.ApplicationType.Android);

		LeButton.setDefaultSound("sounds/btn");
		Global.getSmooth();// 初始化平滑模式

		// User data is initialised before the pools and screens are created.
		UserData.getInstance().initiailze();

		PoolsManager.init();
		PSDstatement();

		// Both listeners show the same diamond toast: one is passed to exeActiveTaskReward, and
		// the other is set as the task-activated listener.
		OpenGame.exeActiveTaskReward(new Sdkable.OfferTaskActiveListener() {

			@Override
			public void onReward(int diamond) {
				showToastDiamond(diamond);
			}
		});

		OpenGame.setTaskActivedListener(new Sdkable.OfferTaskActiveListener() {

			@Override
			public void onReward(int diamond) {
				showToastDiamond(diamond);
			}
		});

		createScreen(LoadingScreen.class);
		// LoadingScreen is made current right after it is created, and the remaining screens are
		// created after that.
		setScreen(LoadingScreen.class);
		createScreen(Load2GameScreen.class);

		createScreen(MenuScreen.class);

		createScreen(GameScreen.class);

		createScreen(ChooseScreen.class);
		SoundManager.playBgm("sounds/menuBG");

		SoundManager.loadSound("sounds/btn");
		ADAgent.overAd.startTime();
	}

	public void showToastDiamond(int diamond) {
		OpenGame.bonus(diamond, 1);
		OpenGame.onAddOffer();
		final LeScreen screen = (LeScreen) getScreen();
		final ToastDiamond toastDiamond = UIUtils.obtain(ToastDiamond.class);
		// The back key is swallowed while the toast group is showing, so the overlay cannot be
		// dismissed that way.
		final LeGroupUI groupUi = new LeGroupUI() {
			@Override
			public boolean onBackKeyDown() {
				DeBug.Log(MyGame.class, "onBackKeyDown: LeGroupUI");
				// 屏蔽返回键
				return true;
			}
		};

		// A 0.6 mask of 768x1536 covers the whole group and darkens the screen behind the toast.
		Image mask = LeTexture.creatLeMask(0.6f, 768f, 1536f);

		groupUi.setSize(768f, 1536f);

		groupUi.setPosition(0, 0);

		groupUi.addActor(mask);

		// The dialog layer is added to the current screen's stage before the group goes into it.
		screen.getStage().addActor(screen.dialogUi);
		screen.dialogUi.addActor(groupUi);
		groupUi.addActor(toastDiamond);

		// (384, 768) is the centre of the 768x1536 group, so the toast sits centred in it.
		toastDiamond.setPosition(384f, 768f, Align.center);
		toastDiamond.setValue(diamond);
		toastDiamond.show(true, new Runnable() {
			@Override
			public void run() {
				// Removing the group when the toast finishes also removes the mask and the toast
				// with it.
				groupUi.remove();
			}
		});
	}

	private void PSDstatement() {
		PsdUtils.ignoreScale("btnClose");
	}

}
