/*
 * Base screen that owns two stages and a key-aware multiplexer, built lazily by the first show or
 * addDialog. Each show registers both stages for input, lets the subclass fill them, puts the
 * dialog layer on top and then starts the game. Each frame clears to black and runs the subclass
 * hooks before and after acting and drawing mStage and then uiStage. Dialogs stack in dialogUi,
 * and the back and menu keys go to the topmost dialog before the screen itself.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.graphics.GraphicsRender;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;

/**
 * A framework screen: mStage (holding the dialog layer dialogUi) and uiStage, fed by a multiplexer that
 * also takes the back and menu keys. show() builds them once, then runs initGame and startGame;
 * dispose() only empties them, so a screen can be started again without show().
 */
public abstract class LeScreen implements Screen {
	protected Stage mStage, uiStage;
	/** The dialogs open on this screen, topmost last. */
	public LeGroupUI dialogUi;
	/** True once the stages were built. */
	protected boolean isHave;
	protected LeInputMultiplexer multiplexer;

	public abstract void initGame();

	public abstract void startGame();

	public abstract void updateBeforeRender(float delta);

	public abstract void updateAfterRender(float delta);

	public abstract void cleanGame();

	private void build() {
		isHave = true;
		// Both stages share the 768×1536 world and the fit scaling, so their coordinates match.
		mStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
		uiStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
		multiplexer = new LeInputMultiplexer();
		multiplexer.setKeyBackRunnable(new Runnable() {
			@Override
			public void run() {
				onBackKeyDown();
			}
		});
		multiplexer.setKeyMenuRunnable(new Runnable() {
			@Override
			public void run() {
				onMenuKeyDown();
			}
		});
		dialogUi = new LeGroupUI();
	}

	@Override
	public void show() {
		if (!isHave)
			build();
		setInputProcessor();
		initGame();
		attachDialogUi();
		startGame();
	}

	/** Puts the dialog layer on mStage, above everything initGame added. */
	private void attachDialogUi() {
		mStage.addActor(dialogUi);
		dialogUi.toFront();
	}

	/** Feeds the multiplexer (mStage, then uiStage, ahead of any processors a screen added) to the input. */
	protected void setInputProcessor() {
		// The identity checks keep repeated show calls from adding a stage twice. After dispose
		// has emptied the multiplexer, they add both stages again, mStage at 0 and uiStage at 1.
		if (!multiplexer.getProcessors().contains(mStage, true))
			multiplexer.addProcessor(0, mStage);
		if (!multiplexer.getProcessors().contains(uiStage, true))
			multiplexer.addProcessor(1, uiStage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void render(float delta) {
		GraphicsRender.clear(0, 0, 0, 1);
		updateBeforeRender(delta);
		drawUIStage();
		updateAfterRender(delta);
	}

	/** Acts and draws mStage (with the dialogs) then uiStage, over the given stages the caller has drawn. */
	protected void drawUIStage(Stage... stages) {
		drawStage(mStage);
		drawStage(uiStage);
	}

	private static void drawStage(Stage stage) {
		// Each stage applies its own viewport before drawing, because the GL viewport is shared
		// and the previous stage may have changed it.
		stage.getViewport().apply();
		// act() without an argument advances by the frame's delta time.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres each camera on the world, which keeps the fitted 768×1536 area
		// centred with bars on the spare sides.
		mStage.getViewport().update(width, height, true);
		uiStage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/** Empties the stages and the multiplexer; they stay usable. The dialogs stay in dialogUi. */
	@Override
	public void dispose() {
		mStage.clear();
		uiStage.clear();
		multiplexer.clear();
	}

	public Stage getStage() {
		return mStage;
	}

	/**
	 * Opens a dialog (a SecondaryUI is shown) above the others. With coverCurrent the shown dialog on top is
	 * hidden meanwhile and comes back when the new one closes with hiddenOwn(true).
	 */
	public void addDialog(Actor ui, boolean coverCurrent) {
		// A dialog may be added before the screen was shown, so the stages are built here if
		// needed.
		if (!isHave)
			build();
		// Re-adding the layer moves it to the end of mStage's children, so it stays above actors
		// added since show.
		attachDialogUi();
		SnapshotArray<Actor> dialogs = dialogUi.getChildren();
		Actor top = dialogs.size > 0 ? dialogs.peek() : null;
		// Example: dialog A is shown and B, a PsdUISecondaryUI, opens with coverCurrent. A is
		// hidden and B.covered is set to A, so B.hiddenOwn(true) shows A again. Other actor types
		// are stacked without covering anything.
		if (coverCurrent && top != null && top != ui && top.isVisible() && ui instanceof PsdUISecondaryUI) {
			top.setVisible(false);
			((PsdUISecondaryUI) ui).covered = top;
		}
		dialogUi.addActor(ui);
		ui.toFront();
		if (ui instanceof SecondaryUI)
			((SecondaryUI) ui).show();
	}

	public boolean haveNoDialog() {
		// dialogUi is null until the stages are built, and that counts as having no dialog.
		return dialogUi == null || dialogUi.getChildren().size == 0;
	}

	/** The topmost open secondary UI, or null; other actors in the dialog layer are passed over. */
	public PsdUISecondaryUI getCurrrentUI() {
		if (dialogUi == null)
			return null;
		SnapshotArray<Actor> dialogs = dialogUi.getChildren();
		for (int i = dialogs.size - 1; i >= 0; i--)
			if (dialogs.get(i) instanceof PsdUISecondaryUI)
				return (PsdUISecondaryUI) dialogs.get(i);
		return null;
	}

	/** Back goes to the top dialog first; if it does not take it, the screen exits. */
	public boolean onBackKeyDown() {
		if (!haveNoDialog()) {
			// Only an LeGroupUI on top can take the key; any other top actor, or a dialog that
			// refuses it, leads to exit().
			Actor top = dialogUi.getChildren().peek();
			if (top instanceof LeGroupUI && ((LeGroupUI) top).onBackKeyDown())
				return true;
		}
		exit();
		// false tells the caller that no dialog took the key, even though exit() has already run.
		return false;
	}

	/** The menu key goes to the top dialog. */
	public boolean onMenuKeyDown() {
		if (!haveNoDialog()) {
			Actor top = dialogUi.getChildren().peek();
			return top instanceof LeGroupUI && ((LeGroupUI) top).onMenuKeyDown();
		}
		return false;
	}

	/** Leaves the screen on back; does nothing unless a screen says where to go. */
	public void exit() {
	}
}
