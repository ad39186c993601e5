/*
 * Enters level 1 from the menu and sets the stars so that winning this level gives the tenth
 * lucky-draw star, then wins it with gameOver(true). The draw page must open with the star counter
 * back at 0. The test picks the card named life, taps a second card, and waits for the draw to
 * close to the WinWindow. It then continues to the level list and enters level 2, where the life
 * count must be exactly one higher than before level 1.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.LuckyDrawPage;
import com.zalnerex.shaw.game.ui.LuckyPoke;
import com.zalnerex.shaw.game.ui.LvChooseWindow;
import com.zalnerex.shaw.game.ui.WinWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 10th star opens the lucky draw; the first picked card (a life) is given in the next level, reached by continue and the level list. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
	@Test
	public void theTenthStarOpensTheDrawWhoseLifeCountsInTheNextLevel() {
		Launch.toMenu();
		GameScreen gs = Launch.enter(1);
		int lives = Launch.game(() -> UserData.numLife);
		LuckyDrawPage draw = Launch.game(() -> {
			UserData.getInstance().guide();
			UserData.getInstance().saveStar(1, 1);
			// With 9 stored, the star from this win makes ten, which opens the draw and resets the
			// counter to 0.
			UserData.luckyDrawStarCount = 9;
			gs.playerController.gameUI.gameOver(true);
			return UIUtils.obtain(LuckyDrawPage.class);
		});
		Launch.waitFor(() -> draw.isShow() && UserData.luckyDrawStarCount == 0);
		Actor life = Launch.game(() -> {
			// The card is looked up by its poke name rather than its position; null is returned if
			// no card is named life.
			for (Actor poke : ((Group) draw.findActor("groupLuckys")).getChildren())
				if (((LuckyPoke) poke).getPokeName().equals("life"))
					return poke;
			return null;
		});
		// The tap is sent only once the card is touchable and its actions have finished.
		Launch.waitFor(() -> life.getTouchable() == Touchable.enabled && !life.hasActions());
		// The other card is child 1 when the life card is child 0 and child 0 otherwise, so the
		// second tap always hits a different card.
		Actor other = Launch.game(() -> ((Group) draw.findActor("groupLuckys")).getChildren().get(life.getZIndex() == 0 ? 1 : 0));
		Launch.tap(life);
		Launch.tap(other); // a second card, tapped before the draw closes, changes nothing
		WinWindow win = Launch.game(() -> UIUtils.obtain(WinWindow.class));
		// The draw page has left the stage, so WinWindow's buttons are the ones in front.
		Launch.waitFor(() -> draw.getStage() == null);
		Launch.tapShown(win.findActor("btnPauseContinue"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen && Global.getScreen().getCurrrentUI() instanceof LvChooseWindow);

		Launch.enter(2);
		assertEquals(lives + 1, (int) Launch.game(() -> UserData.numLife));
	}
}
