/*
 * Saves 3 stars for level 1 and 1 star for level 2, then opens the forest chooser. There it checks
 * the 4/60 total, the lit stars on each marker, level 3 open and level 4 locked. Tapping the
 * locked marker must not open the shop. Tapping level 3 opens ShopWindow, whose continue button
 * passes through Load2GameScreen into GameScreen with lvID 3.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.Load2GameScreen;
import com.zalnerex.shaw.game.ui.LvChooseWindow;
import com.zalnerex.shaw.game.ui.PointElement;
import com.zalnerex.shaw.game.ui.ShopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level chooser shows stars, locks and the total; a level opens the shop, whose Continue starts it. */
@RunWith(RobolectricTestRunner.class)
public class LevelChoiceTest {
	@Test
	public void aChosenLevelStartsFromTheShopsContinue() {
		Launch.toMenu();
		Launch.game(() -> {
			UserData.getInstance().saveStar(1, 3);
			UserData.getInstance().saveStar(2, 1);
			return null;
		});
		Launch.tapShown(Launch.find("btnStart"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen);
		Launch.tapShown(Launch.find("groupForest"));
		LvChooseWindow levels = UIUtils.obtain(LvChooseWindow.class);
		Launch.waitFor(levels::isShow);

		// 3 + 1 = 4 stars, out of 20 levels × 3 stars = 60.
		assertEquals("4/60", Launch.game(() -> levels.<LeLabel>findActor("fntTotal").getText().toString()));
		assertEquals(3, (int) Launch.game(() -> lit(point(levels, 1))));
		assertEquals(1, (int) Launch.game(() -> lit(point(levels, 2))));
		// Level 3, the one after the last starred level, is open; level 4 is not.
		assertFalse(Launch.game(() -> point(levels, 3).findActor("rectPointLock").isVisible()));
		PointElement locked = Launch.game(() -> point(levels, 4));
		assertTrue(Launch.game(() -> locked.findActor("rectPointLock").isVisible()));
		// tapShown waits for the marker's full scale, so the refusal cannot come from a tap that
		// missed.
		Launch.tapShown(locked);
		assertFalse("locked", Launch.game(() -> Global.getScreen().getCurrrentUI() instanceof ShopWindow));

		// A plain tap is enough here, since the chooser has already been waited on as shown.
		Launch.tap(Launch.game(() -> point(levels, 3)));
		// The shop is obtained after the tap; the wait inside tapShown covers its opening.
		ShopWindow shop = UIUtils.obtain(ShopWindow.class);
		Actor go = shop.findActor("btnPauseContinue");
		Launch.tapShown(go);
		Launch.waitFor(() -> Global.getScreen() instanceof Load2GameScreen);
		// Checked while the loading screen is still up: lvID is already 3 before GameScreen
		// appears.
		assertEquals(3, UserData.lvID);
		Launch.waitFor(() -> Global.getScreen() instanceof GameScreen);
	}

	/** The marker of level n in the chooser's grid. */
	private static PointElement point(Group parent, int n) {
		// Depth-first search on the marker's fntLvID text. A PointElement's own children are not
		// searched, and null means no marker in this subtree.
		for (Actor a : parent.getChildren()) {
			if (a instanceof PointElement && ((LeLabel) ((Group) a).findActor("fntLvID")).getText().toString().equals("" + n))
				return (PointElement) a;
			if (a instanceof Group && !(a instanceof PointElement)) {
				PointElement p = point((Group) a, n);
				if (p != null)
					return p;
			}
		}
		return null;
	}

	/** How many of the marker's stars are lit. */
	private static int lit(PointElement point) {
		int n = 0;
		// A star counts as lit when its region's texture is the very object Tools.loadTexture
		// returns for icoLvStarPositive.png, so the count relies on that loader handing back the
		// same instance.
		for (Actor star : ((Group) point.findActor("groupPointStar")).getChildren())
			if (((TextureRegionDrawable) ((Image) star).getDrawable()).getRegion().getTexture() == Tools.loadTexture("icoLvStarPositive.png"))
				n++;
		return n;
	}
}
