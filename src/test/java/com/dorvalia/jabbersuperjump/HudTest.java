/*
 * Enters forest 1 with the guide not yet done and checks three stages in order. First, the start
 * banner shows the level, lives, bullets and a time of 01:45. Next, the guide takes its three taps
 * while the clock stays frozen. Last, the HUD's time, bullet, gold, life and buff readouts follow
 * the play.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.game.ui.StartUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First level of a first run: start banner, the guide's three steps, then a HUD that counts time, bullets, lives and gold and shows buffs. */
@RunWith(RobolectricTestRunner.class)
public class HudTest {
	@Test
	public void bannerThenGuideThenTheHudFollowsThePlay() {
		Launch.toMenu();
		// enter is used instead of play, because play would mark the guide done first.
		GameScreen gs = Launch.enter(1);
		GameUI ui = Launch.game(() -> gs.playerController.gameUI);
		// Level 1 of chapter 1 shows as 01-01. StartUI.getString formats the counts the way the
		// banner does.
		assertEquals("01-01 " + StartUI.getString(UserData.numLife) + " " + StartUI.getString(UserData.numBullet) + " 01:45",
				Launch.game(() -> text(gs.playerController.getRoot(), "fntLvValue") + " " + text(gs.playerController.getRoot(), "fntGameStartLifeNum") + " "
						+ text(gs.playerController.getRoot(), "fntGameStartBulletNum") + " " + text(gs.playerController.getRoot(), "fntGameStartTime")));

		// The guide is waited for only after the banner is gone and the HUD's alpha is full.
		Launch.waitFor(() -> !StartUI.show && MessageCenter.isGuide && ui.getColor().a == 1);
		Group guide = ui.findActor("groupGuide");
		float frozen = Launch.game(() -> UserData.gameTime);
		Launch.tapShown(guide.findActor("btnLeft"));
		Launch.tapShown(guide.findActor("btnJump"));
		// Compared with zero tolerance, so any tick of the clock during the guide fails the test.
		assertEquals("time stands still in the guide", frozen, Launch.game(() -> UserData.gameTime), 0f);
		Launch.tapShown(guide.findActor("btnAttackDisplay"));
		assertTrue(Launch.game(() -> !MessageCenter.isGuide && !MessageCenter.gamePause && UserData.getInstance().isGuide() && !guide.isVisible()));

		// The clock leaving 01:45 shows that time now runs.
		Launch.waitFor(() -> !text(ui, "fntTime").equals("01:45"));
		Launch.tap(ui.findActor("groupBtnAttack"));
		// One shot leaves one bullet under the ceiling, for example 5/6 when the ceiling is 6.
		Launch.waitFor(() -> text(ui, "fntBulletNum").equals((UserData.numBulletCeiling - 1) + "/" + UserData.numBulletCeiling));
		Launch.game(() -> {
			UserData.numGold = 3;
			gs.playerActor.addBuff("magnet");
			return null;
		});
		// The lives field must read one less than numLife, and the buff icon is found by its name,
		// magnet.
		Launch.waitFor(() -> text(ui, "fntGameGoldNum").equals("3/" + UserData.gameTotalGold) && text(ui, "fntLifeNum").equals("" + (UserData.numLife - 1))
				&& ui.buffIcoGroup.findActor("magnet") != null);
	}

	private static String text(Group root, String label) {
		return ((Label) root.findActor(label)).getText().toString();
	}
}
