/*
 * Static helpers that move the game on after a dialog page closes: resume the current round,
 * restart it, or leave for the level-choice screen.
 */
package com.zalnerex.shaw.game.ui;

import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.UIUtils;

public class LifeCycleUtils {

	public static void continueGame(SecondaryUI page) {
		// Both game helpers assume the active screen is a GameScreen; any other screen makes this
		// cast throw.
		GameScreen game = (GameScreen) MyGame.getInstance().getScreen();
		GameUI gameUI = game.playerController.gameUI;
		page.hiddenOwn(true);
		gameUI.restartGame();
		SoundManager.resumeBgm(false);
	}

	public static void restartGame(SecondaryUI page) {

		page.hiddenOwn(false);
		GameScreen game = (GameScreen) MyGame.getInstance().getScreen();
		game.hide();
		game.initGame();
		game.startGame();
		SoundManager.resumeBgm(false);
	}

	public static void winGame(SecondaryUI page) {

		page.hiddenOwn(false);
		Bool.showLvChooseWindow = true;
		ChooseScreen choose = (ChooseScreen) MyGame.getInstance().getScreen(ChooseScreen.class);

		DeBug.Log(LifeCycleUtils.class,"     关卡ID： "+UserData.lvID);
		// Any level ID other than 20 queues the level-choice window on ChooseScreen; 20 takes
		// ChoosePage's next-scene path instead. The dialog is added before setScreen switches
		// over.
		if (UserData.lvID != 20) {
			LvChooseWindow window = UIUtils.obtain(LvChooseWindow.class);
			window.showCurrentLv();
			choose.addDialog(window, true);
		}else {
			ChoosePage.setNextScene();
		}

		
		MyGame.getInstance().setScreen(ChooseScreen.class);
	}
}
