/*
 * Sets up the stage offset and places a Menu panel on the stage, with no per-frame, start or
 * cleanup behaviour.
 */
package com.zalnerex.shaw.game.screen;

import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.ui.Menu;
import com.sydavan.gdx.LeScreen;

public class PlotScreen extends LeScreen {

	@Override
	public void initGame() {
		ScreenOffest.init(mStage);
		mStage.addActor(new Menu());
	}

	@Override
	public void updateBeforeRender(float delta) {

	}

	@Override
	public void updateAfterRender(float delta) {

	}

	@Override
	public void startGame() {

	}

	@Override
	public void cleanGame() {

	}

	@Override
	public void hide() {

	}

}
