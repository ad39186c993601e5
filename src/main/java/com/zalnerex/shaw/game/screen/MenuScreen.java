/*
 * Runs the main menu: it builds two scaled stages and an input multiplexer once, then on each show
 * rescales, routes input, shows the banner, starts menu music and adds a fresh Menu. Hiding
 * disposes the screen, which only clears the stages and the dialog layer, so the next show
 * rebuilds its content into the same objects. Back and menu keys go first to the topmost dialog in
 * dialogUi, and a back key that dialog does not handle exits the game.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.ui.Menu;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.LeInputMultiplexer;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.DeBug;

import sdk.game.shaw.OpenGame;

public class MenuScreen extends LeScreen {

	Menu menu;
	LeInputMultiplexer multiplexer;


	@Override
	public void show() {
		// The isHave guard creates the stages, the multiplexer and the dialog layer on the first
		// show only, and reuses them afterwards.
		if (!isHave) {
			isHave = true;
			mStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH,
					LeGame.SCREEN_HIGHT));
			uiStage=new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			// 设置输入反馈事件
			multiplexer = new LeInputMultiplexer();
			multiplexer.setKeyBackRunnable(new Runnable() {

				@Override
				public void run() {
					MenuScreen.this.onBackKeyDown();

				}
			});
			multiplexer.setKeyMenuRunnable(new Runnable() {

				@Override
				public void run() {
					MenuScreen.this.onMenuKeyDown();

				}
			});
			dialogUi = new LeGroupUI();

		}
		((ScalingViewport) mStage.getViewport()).setScaling(LeApplicationConfiguration.getScaling());
		// 设置输入反馈
		setInputProcessor();
		initGame();

		startGame();
		// 这里是打印调试有点击事件时的座标。
		mStage.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Logs the stage coordinates of each touch; dispose clears the stage, which drops
				// this listener before the next show adds another.
				DeBug.Log(getClass(), "    点击到的舞台位置：  " + event.getStageX() + "      " + event.getStageY());
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void initGame() {
		OpenGame. showBanner("main");// 显示banner广告
		
		SoundManager.playBgm("sounds/" + "menuBG");// 播放背景音乐
		ScreenOffest.init(mStage);

		mStage.addActor(menu = new Menu());// 面板
		menu.asLoading();// 加载资源;
		menu.showBtn();
		OpenGame.setGPlusVisibility(true);
}

	@Override
	public void startGame() {

	}

	@Override
	public void updateBeforeRender(float delta) {

	}

	@Override
	public void updateAfterRender(float delta) {
		
	}

	@Override
	public void cleanGame() {

	}

	@Override
	protected void setInputProcessor() {
		// mStage is added before uiStage, so it sees each event first.
		multiplexer.reset();
		// 舞台输入反馈事件
		multiplexer.addProcessor(mStage);
		multiplexer.addProcessor(uiStage);
		Gdx.input.setInputProcessor(multiplexer);

	}

	@Override
	public void hide() {
		// Disposing on hide clears the screen's content, so show rebuilds it the next time.
		dispose();
		OpenGame.setGPlusVisibility(false);
	}

	@Override
	public void exit() {
		OpenGame.exit();
	}

	@Override
	public boolean onBackKeyDown() {
		// The last child of dialogUi is the topmost dialog and gets the key first; the game exits
		// only if that dialog does not handle it.
		if (dialogUi.getChildren().size > 0) {
			if (((LeGroupUI) dialogUi.getChildren().peek()).onBackKeyDown()) {
				return true;
			}
		}
		exit();
		return false;
	}

	@Override
	public boolean onMenuKeyDown() {

		if (dialogUi.getChildren().size > 0) {
			return ((LeGroupUI) dialogUi.getChildren().peek()).onMenuKeyDown();
		}
		return false;
	}

	@Override
	public void dispose() {
		// Clears rather than releases the stages and multiplexer, since show reuses them once
		// isHave is set.
		DeBug.Log(getClass(), "dispose");
		dialogUi.clear();
		mStage.clear();
		multiplexer.clear();

	}

}
