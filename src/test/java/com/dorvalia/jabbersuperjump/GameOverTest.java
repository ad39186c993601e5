/*
 * Plays two deaths in forest 1 on the last life. The first brings Revive, which is paid out of a
 * balance of 507 and leaves 7. The second brings OverWindow: its gold line reads 4/total, its
 * video raises the balance to 57, and its menu button reaches ChooseScreen.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.OverWindow;
import com.zalnerex.shaw.game.ui.Revive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Revive for 500 diamonds; the next death ends on the failed screen: gold shown, a video pays 50 diamonds, and under its toast menu still leads to the map. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void reviveForDiamondsThenTheFailedScreenPaysAVideoAndGoesToTheMap() {
		GameScreen gs = Launch.toLevel(1);
		Revive revive = Launch.game(() -> {
			// Adds exactly the difference, so the balance ends at 507 whatever it was. For
			// example, 120 + (500 − 120 + 7) = 507.
			UserData.getInstance().addDiamond(500 - UserData.getInstance().getDiamondValue() + 7);
			// With one life left, die leads to Revive instead of a plain respawn.
			UserData.numLife = 1;
			// Four gold lets the over window's 4/total line be checked.
			UserData.numGold = 4;
			gs.playerActor.die();
			return UIUtils.obtain(Revive.class);
		});
		Launch.waitFor(revive::isShow);
		assertEquals("507", Launch.game(() -> ((Label) revive.findActor("fntDiamondNum")).getText().toString()));
		Launch.tapShown(revive.findActor("btnYes"));
		// Reviving spends 500 of the 507, leaving 7, and numLife still reads 1 afterwards.
		Launch.waitFor(() -> !revive.isShow() && !MessageCenter.gameOver && UserData.numLife == 1 && UserData.getInstance().getDiamondValue() == 7);

		// Video is made available before the second death so the over window's free-diamond button
		// has one to play.
		SDKAgent.makeAvailable("video");
		OverWindow over = Launch.game(() -> {
			gs.playerActor.die();
			return UIUtils.obtain(OverWindow.class);
		});
		Launch.waitFor(over::isShow);
		assertEquals("4/" + UserData.gameTotalGold, Launch.game(() -> ((Label) over.findActor("fntOverGold")).getText().toString()));
		Launch.tapShown(over.findActor("groupBtnGo"));
		Launch.idle();
		// 7 + 50 = 57 once the video reward lands. The idle above runs whatever the button posted
		// to the main thread.
		Launch.waitFor(() -> UserData.getInstance().getDiamondValue() == 57 && !over.findActor("groupGetFreeDiamonds").isVisible());
		Launch.tapShown(over.findActor("btnMenu"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen && !over.isShow());
	}
}
