/*
 * Selection screen that adds any lucky-draw diamonds to the user's total, starts the menu music,
 * loads the English UI text and puts the choice page on the stage. Hiding the screen disposes it,
 * and exit switches to the menu screen.
 */
package com.zalnerex.shaw.game.screen;

import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.zalnerex.shaw.game.ui.LuckyDrawPage;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;

import sdk.game.shaw.OpenGame;

public class ChooseScreen extends LeScreen {
	
	public GameTexture uiText;
	public ChoosePage choosePage;

	@Override
	public void initGame() {
		DeBug.Log(getClass(), "initGame");
		// The lucky-draw diamond bonus is added to the stored diamonds each time initGame runs, so
		// every run credits it again.
		UserData.getInstance().addDiamond( LuckyDrawPage.getLuckyDrawValue("diamond"));
		SoundManager.playBgm("sounds/menuBG");
		
		uiText = new GameTexture( "uiText_en.txt" );
		mStage.addActor(choosePage = new ChoosePage());
	}
	

	@Override
	public void show() {
		OpenGame.hideIcon();
		LoadingScreen.loadSound();
		super.show();
	}
	
	@Override
	public void hide() {
		// Leaving this screen disposes it, so the UI text and page are rebuilt by the next
		// initGame.
		dispose();
	}



	@Override
	public void exit() {
		MyGame.getInstance().setScreen(MenuScreen.class);
	}



	@Override
	public void startGame() {}



	@Override
	public void updateBeforeRender(float delta) {}



	@Override
	public void cleanGame() {}


	@Override
	public void updateAfterRender(float delta) {}

}
