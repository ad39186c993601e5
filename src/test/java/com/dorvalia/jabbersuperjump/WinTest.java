/*
 * Plays level 1's win window twice. The first win sets the gold to the level total, calls
 * gameOver(true), waits for the counters and the star fly-in, checks the stored diamonds and
 * stars, and taps the double button. After a restart, a second win without the gold earns one star
 * and no diamonds. The menu button then leads to ChooseScreen with the doubled balance kept.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.ui.WinWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A win with all the gold: gold counts up, three stars fly in, the record's diamonds count up and a video
 * doubles them; restart, then a one-star win (no record, no diamonds) goes to the map by menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WinTest {
	@Test
	public void aRecordWinPaysDiamondsThatAVideoDoublesThenRestartAndMenu() {
		GameScreen gs = Launch.toLevel(1);
		SDKAgent.makeAvailable("video");
		// start[0] is the balance before the win and start[1] is index 2 of getLvDiamond(). For
		// example, a balance of 50 and a value of 10 expect 60 after the win and 70 after
		// doubling.
		int[] start = Launch.game(() -> new int[] { UserData.getInstance().getDiamondValue(), UserData.getInstance().getLvDiamond()[2] });
		WinWindow win = Launch.game(() -> {
			// Collecting all the gold is what makes this win a three-star record; the second win
			// below skips this line.
			UserData.numGold = UserData.gameTotalGold;
			gs.playerController.gameUI.gameOver(true);
			return UIUtils.obtain(WinWindow.class);
		});
		Group stars = win.findActor("groupWinStars");
		// Waiting on the labels, on the third star's scale reaching 1 and on the luck counter
		// showing 3/10 ensures the count-up and fly-in have finished before the stored values are
		// read.
		Launch.waitFor(() -> text(win, "fntWinGold").equals(UserData.gameTotalGold + "/" + UserData.gameTotalGold) && text(win, "fntWinDiamond").equals("x" + start[1])
				&& stars.getChildren().get(2).getScaleX() == 1 && text(win, "fntLuckVal").equals("3/10"));
		assertEquals(start[0] + start[1], (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
		assertEquals(3, (int) Launch.game(() -> UserData.getInstance().getStar(1)));

		Launch.tapShown(win.findActor("groupBtnDouble"));
		Launch.idle();
		Launch.waitFor(() -> text(win, "fntWinDiamond").equals("x" + 2 * start[1]) && UserData.getInstance().getDiamondValue() == start[0] + 2 * start[1]);

		// The current game UI is kept so the wait after restart can tell that a new one replaced
		// it.
		Actor ui = Launch.game(() -> gs.playerController.gameUI);
		Launch.tapShown(win.findActor("btnPauseRestart"));
		Launch.waitFor(() -> gs.playerController.gameUI != ui && !win.isShow() && !StartUI.show);
		Launch.game(() -> {
			gs.playerController.gameUI.gameOver(true);
			return null;
		});
		Launch.waitFor(() -> win.isShow() && stars.getChildren().get(0).getScaleX() == 1 && text(win, "fntLuckVal").equals("4/10"));
		// On the one-star win, the diamond group must be hidden and the second star must not be
		// shown.
		assertFalse(Launch.game(() -> win.findActor("groupDiamond").isVisible() || stars.getChildren().get(1).isVisible() && stars.getChildren().get(1).getScaleX() > 0));
		Launch.tapShown(win.findActor("btnPauseMenu"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen && Global.getScreen().haveNoDialog());
		assertEquals(start[0] + 2 * start[1], (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
	}

	private static String text(Group root, String label) {
		return ((Label) root.findActor(label)).getText().toString();
	}
}
