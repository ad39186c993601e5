/*
 * Holds the left button so the player runs into forest 1's monster. The test then follows the
 * death sequence through to the respawn and checks that only one life was lost.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;

import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.DropDie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running into forest 1's monster costs a life: DropDie, then back at the start, where the monster takes no second life. */
@RunWith(RobolectricTestRunner.class)
public class DeathTest {
	@Test
	public void aMonsterTakesALifeAndThePlayerComesBack() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		int lives = UserData.numLife;
		// The finger stays down, so the player keeps moving until a life is lost. Lifting it
		// afterwards stops further movement.
		Launch.touch(gs.playerController.gameUI.findActor("groupBtnLeft"), true);
		Launch.waitFor(() -> UserData.numLife == lives - 1);
		Launch.touch(gs.playerController.gameUI.findActor("groupBtnLeft"), false);
		Launch.waitFor(() -> Global.getScreen().getCurrrentUI() instanceof DropDie);
		Launch.waitFor(() -> Global.getScreen().getCurrrentUI() == null && !MessageCenter.gameOver);
		// One second of play after the respawn gives the monster time to hit again, which the life
		// count below must not show.
		Thread.sleep(1000);
		Launch.game(() -> {
			// The height is compared with a tolerance of 2.
			assertEquals("back at the start", 1920, gs.playerActor.getY(), 2);
			assertEquals(lives - 1, UserData.numLife);
			return null;
		});
	}
}
