/*
 * Pauses level 1 and restarts it. The rebuilt level must have the same body and input-processor
 * counts as the first, and the old TiledStage must no longer be among the input processors.
 * Setting the timer to half a second must then bring up an OverBase without costing a life. Its
 * menu button must return to the chapter map with the map object layer emptied.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.OverBase;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Restart from the pause rebuilds the level with nothing left over; the clock running out loses; quitting clears the level. */
@RunWith(RobolectricTestRunner.class)
public class PauseRestartTest {
	@Test
	public void pauseRestartTimeOutAndQuit() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		// Snapshot of the freshly built level, taken before any pause dialog is opened.
		int[] start = sizes(gs);
		Launch.tap(gs.playerController.gameUI.findActor("gamePause"));
		Launch.waitFor(() -> ui() != null);
		TiledStage stage = gs.tiledStage;
		Launch.tapShown(Launch.game(() -> ui().findActor("btnPauseRestart")));
		// A new TiledStage object shows that the level was rebuilt, and a null UI shows that the
		// pause dialog has closed.
		Launch.waitFor(() -> gs.tiledStage != stage && ui() == null);
		Thread.sleep(300);
		// Equal counts mean nothing from the first build was left in the world or in the input
		// multiplexer.
		assertArrayEquals("bodies and input processors", start, sizes(gs));
		assertFalse(Launch.game(() -> ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().contains(stage, true)));

		int lives = UserData.numLife;
		// Half a second on the clock runs out within a few frames.
		Launch.game(() -> UserData.gameTime = 0.5f);
		Launch.waitFor(() -> ui() instanceof OverBase);
		assertEquals("no life is lost to the clock", lives, UserData.numLife);

		Launch.tapShown(Launch.game(() -> ui().findActor("btnMenu")));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen);
		assertEquals(0, (int) Launch.game(() -> MapObjectLayer.getInstance().objects.size));
	}

	/**
	 * Returns {body count, input-processor count}; the input processor must be an
	 * InputMultiplexer, or the cast throws.
	 */
	static int[] sizes(GameScreen gs) {
		return Launch.game(() -> new int[] { gs.world.getBodyCount(), ((InputMultiplexer) Gdx.input.getInputProcessor()).size() });
	}

	/**
	 * Returns the screen's current UI, or null when none is open; a UI that is not a
	 * PsdUISecondaryUI makes the cast throw.
	 */
	static PsdUISecondaryUI ui() {
		return (PsdUISecondaryUI) Global.getScreen().getCurrrentUI();
	}
}
