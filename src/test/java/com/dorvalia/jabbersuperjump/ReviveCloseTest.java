/*
 * Makes level 1's player die on the last life to open Revive, moves the countdown to its last
 * second and taps close, which must slide OverWindow in over the offer. Restarting from OverWindow
 * must build a new TiledStage with no dialog left. A second death, once StartUI has gone, opens
 * the offer with btnClose hidden again.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.OverWindow;
import com.zalnerex.shaw.game.ui.Revive;
import com.zalnerex.shaw.game.ui.StartUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At the revive countdown's end, close opens the failed screen over the offer; restart leaves neither behind, and the next offer hides close again. */
@RunWith(RobolectricTestRunner.class)
public class ReviveCloseTest {
	@Test
	public void closingTheReviveOfferThenRestartingLeavesNoDialogAndHidesCloseAgain() {
		GameScreen gs = Launch.toLevel(1);
		Revive revive = loseTheLastLife(gs);
		// btnClose is shown only near the countdown's end, so timing is set to 1 before it is
		// tapped.
		Launch.game(() -> Revive.timing = 1); // the countdown's last second
		Launch.tapShown(revive.findActor("btnClose"));
		OverWindow over = Launch.game(() -> UIUtils.obtain(OverWindow.class));
		TiledStage stage = gs.tiledStage;
		Launch.waitFor(() -> over.isShow() && !over.hasActions()); // slid in over the offer
		Launch.tapShown(over.findActor("btnRestart"));
		Launch.waitFor(() -> gs.tiledStage != stage);
		// haveNoDialog must hold, so neither Revive nor OverWindow survived the rebuild.
		assertTrue("no dialog is left after the restart", Launch.game(gs::haveNoDialog));

		// The second death waits until the level's StartUI has gone.
		Launch.waitFor(() -> !StartUI.show);
		loseTheLastLife(gs);
		assertFalse("close waits for the countdown", Launch.game(() -> revive.findActor("btnClose").isVisible()));
	}

	/** The player dies on the last life, which opens the revive offer. */
	private static Revive loseTheLastLife(GameScreen gs) {
		Revive revive = Launch.game(() -> {
			// With one life left, this death is the last and opens the revive offer.
			UserData.numLife = 1;
			gs.playerActor.die();
			return UIUtils.obtain(Revive.class);
		});
		Launch.waitFor(() -> revive.isShow() && revive.getStage() != null);
		return revive;
	}
}
