/*
 * Marks a video as available, calls guide on the user data, enters level 4 and sums bullets, game
 * time and lives. It then taps the gift button, lets the ad finish and taps Play. It expects the
 * sum to have grown and the start UI to give way to a fully opaque game UI. Summing the three
 * counters lets the test pass whichever gift is rolled.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.StartUI;
import com.yifants.sdk.SDKAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a gift ad loaded, level 4 starts on StartUI2: the watched ad rolls a gift (bullets, time or a life) and Play starts the level. */
@RunWith(RobolectricTestRunner.class)
public class StartGiftTest {
	@Test
	public void theWatchedGiftAdAddsAGiftThenPlayStartsTheLevel() {
		Launch.toMenu();
		SDKAgent.makeAvailable("video");
		Launch.game(() -> {
			UserData.getInstance().guide();
			return null;
		});
		GameScreen gs = Launch.enter(4);
		// Play is fetched before the gift tap so the final wait can check that this same button
		// has left the stage.
		Actor play = Launch.game(() -> gs.playerController.getRoot().findActor("btnPlayGame"));
		float before = Launch.game(() -> UserData.numBullet + UserData.gameTime + UserData.numLife);
		Launch.tapShown(Launch.game(() -> gs.playerController.getRoot().findActor("btnGetGift")));
		Launch.idle();
		Launch.tapShown(play);
		assertTrue("a gift was added", Launch.game(() -> UserData.numBullet + UserData.gameTime + UserData.numLife) > before);
		Launch.waitFor(() -> !StartUI.show && play.getStage() == null && gs.playerController.gameUI.getColor().a == 1);
	}
}
