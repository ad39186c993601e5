/*
 * Shows a splash with a progress widget and, when the SDK reports more games, a shaking promo
 * button, then spreads resource loading over several seconds. initGame queues nine loading steps
 * in loadArray, and updateAfterRender adds up frame time and calls a step's load once the elapsed
 * seconds pass that step's threshold. Sound-group steps, which read the static loadTime cursor,
 * alternate with steps that load UI windows and layouts. The final step records ad sizes, and
 * reaching it switches to MenuScreen.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.ui.ADOver;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.ADWin;
import com.zalnerex.shaw.game.ui.BuyDiamond;
import com.zalnerex.shaw.game.ui.GetFreeDiamond;
import com.zalnerex.shaw.game.ui.LvChooseWindow;
import com.zalnerex.shaw.game.ui.OverWindow;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.game.ui.WinWindow;
import com.zalnerex.shaw.game.ui.widget.Loading;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class LoadingScreen extends LeScreen {
	Loading loading;
	/**
	 * Index of the next sound group in Constants.sounds; it is static, so it keeps counting across
	 * screen instances.
	 */
	public static int loadTime;

	@Override
	public void initGame() {
		ScreenOffest.init(mStage);
		OpenGame.setGPlusVisibility(false);
		loading = new Loading();
		ScalingViewport viewport = ((ScalingViewport) mStage.getViewport());
		viewport.setScaling(LeApplicationConfiguration.getScaling());
		OpenGame.setOffset(viewport.getScreenX(), viewport.getScreenY());
		Image gamename = G2dUtils.createActor("gamename.png");
		mStage.addActor(G2dUtils.createActor("background.jpg"));
		mStage.addActor(gamename);
		gamename.setPosition(mStage.getWidth() - 100, mStage.getHeight() * 0.5f, Align.right);
		mStage.addActor(loading);
		boolean moregame = OpenGame.hasMore("loading");
		// When the promo button is shown, the widget drops 120 units below centre to leave room
		// for the button placed above it.
		loading.setPosition(180, mStage.getHeight() * 0.5f - (moregame ? 120 : 0), Align.center);
		if (moregame) {
			Group moreGameGroup = new Group();
			final LeButton btnLoadMore = G2dUtils.createButton("btnLoadMore.png");

			final Image imgRedPoint = G2dUtils.createActor("imgRedPoint.png");
			// The red dot ignores touches, so taps on it reach the button underneath.
			imgRedPoint.setTouchable(Touchable.disabled);
			moreGameGroup.setSize(btnLoadMore.getWidth(), btnLoadMore.getHeight());
			imgRedPoint.setPosition(btnLoadMore.getX() + btnLoadMore.getWidth() - 10, btnLoadMore.getY() + 15,
					Align.center);
			moreGameGroup.addActor(btnLoadMore);
			moreGameGroup.addActor(imgRedPoint);
			// Centres the button over the loading widget, shifted 10 left and sitting 10 above its
			// top; e.g. a 100-wide button over a 60-wide widget lands 20 + 10 = 30 left of the
			// widget's x.
			moreGameGroup.setPosition(loading.getX() - (btnLoadMore.getWidth() / 2 - loading.getWidth() / 2) - 10,
					loading.getY() + loading.getHeight() + 10);
			moreGameGroup.setOrigin(Align.center);
			// Repeats forever: a half-second pause, then a short shake around the group's centre.
			moreGameGroup.addAction(Actions.forever(Actions.delay(0.5f, LeFixedActions.shake(10f, 0.08f))));
			mStage.addActor(moreGameGroup);
			btnLoadMore.click(new Runnable() {

				@Override
				public void run() {
					imgRedPoint.setVisible(false);
					OpenGame.showMore("loading");

				}
			});

		}

		loadArray.add(new Loading.LoadingListener(new Runnable() {

			@Override
			public void run() {
				loadSound();
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {
				UIUtils.obtain(BuyDiamond.class);
				UIUtils.obtain(GetFreeDiamond.class);
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {

			@Override
			public void run() {
				loadSound();
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {

				PsdUtils.loadPSDResource("Choose.pson");
				UIUtils.obtain(LvChooseWindow.class);
				UIUtils.obtain(OverWindow.class);
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {

			@Override
			public void run() {
				loadSound();
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {

				PsdUtils.loadPSDResource("Shop.pson");
				UIUtils.obtain(SetDialog.class);
				UIUtils.obtain(WinWindow.class);
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {

			@Override
			public void run() {
				loadSound();
			}
		}));

		// Does no work; it only holds a slot in the schedule so the ad step falls one second
		// later.
		loadArray.add(new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {

			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {
				ADOver adOver = UIUtils.obtain(ADOver.class);
				ADPause adPause = UIUtils.obtain(ADPause.class);
				ADWin adWin = UIUtils.obtain(ADWin.class);

				System.out.println("测试：" + adOver.getInfoMap());

				// Registers the ad areas of the over, pause and win windows under the keys the ad
				// agent looks up; the second over and win slots are added only when big ads are
				// off.
				ADAgent.adSizeHashMap.put("over", adOver.findInfo("ad"));
				ADAgent.adSizeHashMap.put("pause", adPause.findInfo("ad"));
				ADAgent.adSizeHashMap.put("win", adWin.findInfo("ad"));
				if (!MyGame.useBigAD) {
					ADAgent.adSizeHashMap.put("over2", adOver.findInfo("ad2"));
					ADAgent.adSizeHashMap.put("win2", adWin.findInfo("ad2"));
				}

			}
		}));

	}

	/**
	 * Loads every sound in the group at loadTime, then advances the cursor; once the cursor is
	 * past the last group, a call only increments it.
	 */
	public static void loadSound() {
		if (loadTime < Constants.sounds.length) {
			for (int i = 0; i < Constants.sounds[loadTime].length; i++) {
				SoundManager.loadSound("sounds/" + Constants.sounds[loadTime][i]);
			}
		}
		loadTime++;
	}

	Array<Loading.LoadingListener> loadArray = new Array<Loading.LoadingListener>();

	float time;

	@Override
	public void updateAfterRender(float delta) {
		// Step i becomes due once elapsed time exceeds times[i] seconds, so the nine queued steps
		// fall due at 2 s through 10 s; loadArray must not hold more than these eleven entries or
		// times[i] goes out of bounds.
		int[] times = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
		time += delta;
		// Every frame revisits all steps whose time has passed, so load may be called for the same
		// step on many frames.
		for (int i = 0; i < loadArray.size; i++) {
			int t = times[i];
			if (time > t) {
				loadArray.get(i).load();
				// Passing the last step's threshold ends loading: the native ad is hidden and the
				// menu screen takes over.
				if (i == loadArray.size - 1) {
					OpenGame.hideNativeAd();
					MyGame.getInstance().setScreen(MenuScreen.class);

				}

			}

		}

	}

	@Override
	public void updateBeforeRender(float delta) {

	}

	@Override
	public void startGame() {

	}

	@Override
	public void cleanGame() {
	}

	/**
	 * Loads every group in one pass, independent of the loadTime cursor.
	 */
	private void initSound() {

		for (String[] strs : Constants.sounds) {
			for (String str : strs) {
				SoundManager.loadSound("sounds/" + str);
			}

		}

	}

	@Override
	public boolean onBackKeyDown() {

		return true;
	}

	@Override
	public void hide() {

	}
}
