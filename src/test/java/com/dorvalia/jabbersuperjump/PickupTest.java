/*
 * Fires one bullet, adds the run and magnet buffs, then holds groupBtnRight until the player's y
 * falls below 900. At that point it checks the speed, the gold, the returned bullet and the
 * checkpoint. It keeps running until more gold arrives, releases, and waits for all 22 gold of the
 * level.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Running through forest 1 with the run and magnet buffs: coins (those in the air pulled in by the
 * magnet), a bullet, a checkpoint, then a chest bursting into coins that fly to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {
	@Test
	public void theRunPicksUpAllTheLevelsGold() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		Actor right = gs.playerController.gameUI.findActor("groupBtnRight");
		Launch.tap(gs.playerController.gameUI.findActor("groupBtnAttack"));
		Launch.game(() -> {
			// The total of 22 is 7 coins plus the chest's 15.
			assertEquals("7 coins and a chest of 15", 22, UserData.gameTotalGold);
			gs.playerActor.addBuff("run");
			gs.playerActor.addBuff("magnet");
			return null;
		});
		Launch.touch(right, true);
		Launch.waitFor(() -> gs.playerActor.getY() < 900);
		Launch.game(() -> {
			// Expected speed is -7 × 1.3 = -9.1, the base speed scaled by the run buff; it is
			// negative because running right lowers y.
			assertEquals("the run buff's speed", -7 * 1.3f, gs.playerActor.getBody().getLinearVelocity().y, 0.1f);
			assertEquals("every coin, two pulled down by the magnet", 7, UserData.numGold);
			assertEquals("the bullet shot is back", 5, UserData.numBullet);
			assertEquals("the checkpoint", 1152, MessageCenter.spawnPoint.y, 0);
			return null;
		});
		// Gold past 7 means the chest has burst and its coins have started to arrive.
		Launch.waitFor(() -> UserData.numGold > 7);
		Launch.touch(right, false);
		Launch.waitFor(() -> UserData.numGold == 22);
	}
}
