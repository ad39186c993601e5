/*
 * Walks the chapter carousel. Desert starts locked, and tapping it opens no level chooser. All
 * twenty forest levels are then saved at three stars, and the chooser screen is reopened the way a
 * finished chapter returns to it. After that, desert opens the chooser for scene 2, and forest's
 * chooser shows 60/60 and a trophy that pays 2000 diamonds.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.zalnerex.shaw.game.ui.LvChooseWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu Start → chapter carousel: a locked chapter refuses, the last level unlocks the next, all stars pay the trophy. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
	@Test
	public void chaptersOpenInTurnAndAFullChapterPaysItsTrophy() {
		Launch.toMenu();
		Launch.tapShown(Launch.find("btnStart"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen);
		// The window is obtained up front and polled later, which relies on obtain returning the
		// same instance the carousel shows.
		LvChooseWindow levels = UIUtils.obtain(LvChooseWindow.class);

		// choose taps desert twice. Because desert is locked, the chooser must still have no
		// parent after the second tap.
		Group desert = choose("groupDesert");
		assertTrue(Launch.game(() -> desert.findActor("imgLock").isVisible()));
		assertFalse("locked", Launch.game(() -> levels.hasParent()));

		// every forest level won with 3 stars, the last one just now: back to the chapters as WinWindow goes
		Launch.game(() -> {
			for (int lv = 1; lv <= 20; lv++)
				UserData.getInstance().saveStar(lv, 3);
			// setNextScene is called before the screen is set, so the new ChooseScreen already
			// turns to the next chapter. The scale wait below sees this without any first tap.
			ChoosePage.setNextScene();
			Global.game.setScreen(ChooseScreen.class);
			return null;
		});
		// Looked up again on the new screen instead of reusing desert from the previous one.
		Group desertNow = Launch.find("groupDesert");
		// A scale above 1.19 is the same test choose uses for a card turned to the front.
		Launch.waitFor(() -> desertNow.getScaleX() > 1.19f);
		Launch.tap(desertNow);
		Launch.waitFor(() -> levels.isShow() && UserData.sceneID == 2);
		Launch.tapShown(levels.findActor("btnClose"));
		Launch.waitFor(() -> !levels.hasParent());

		choose("groupForest");
		Launch.waitFor(() -> levels.isShow() && UserData.sceneID == 1);
		// 20 levels at 3 stars each give 60 of 60.
		assertEquals("60/60", Launch.game(() -> levels.<LeLabel>findActor("fntTotal").getText().toString()));
		int before = Launch.game(() -> UserData.getInstance().getDiamondValue());
		Actor trophy = levels.findActor("icoTrophy");
		// The trophy takes touches only once it is on offer, so the tap waits for that.
		Launch.waitFor(() -> trophy.isTouchable());
		Launch.tap(trophy);
		// The balance must have grown by exactly 2000 from the value read before the tap.
		assertEquals(before + 2000, (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
		assertTrue(Launch.game(() -> UserData.getInstance().isGetTheRewards()));
	}

	/** Turns the carousel to the chapter's card aside (a tap on it), then taps it. */
	private static Group choose(String card) {
		Group group = Launch.find(card);
		Launch.tap(group);
		Launch.waitFor(() -> group.getScaleX() > 1.19f);
		Launch.tap(group);
		return group;
	}
}
