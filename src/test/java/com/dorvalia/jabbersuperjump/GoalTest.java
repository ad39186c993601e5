/*
 * Opens forest 1 with level 2 still locked and moves the player's spawn point near the goal. It
 * then holds right until WinWindow shows and checks the saved stars and the unlock.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.WinWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running into forest 1's goal wins the level, and the record it saves opens level 2. */
@RunWith(RobolectricTestRunner.class)
public class GoalTest {
	@Test
	public void theGoalWinsAndOpensTheNextLevel() {
		GameScreen gs = Launch.toLevel(1);
		Launch.game(() -> {
			assertFalse(UserData.getInstance().getUnLockLv(2));
			// comes back at a checkpoint just before the goal, as after a life lost there
			MessageCenter.spawnPoint.set(96, 420);
			// Called on the game thread right after spawnPoint is set, so play resumes from there.
			gs.playerActor.hasLifeRestar();
			return null;
		});
		// The finger is never lifted; the win window ends the run.
		Launch.touch(gs.playerController.gameUI.findActor("groupBtnRight"), true);
		Launch.waitFor(() -> Global.getScreen().getCurrrentUI() instanceof WinWindow);
		assertTrue(Launch.game(() -> UserData.getInstance().getStar(1) > 0 && UserData.getInstance().getUnLockLv(2)));
	}
}
