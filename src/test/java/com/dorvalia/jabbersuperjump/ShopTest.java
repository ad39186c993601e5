/*
 * Adds 300 diamonds, opens the chapter map's ShopWindow and buys the bullet upgrade in row 1. The
 * first buy must leave 100 diamonds, raise the bullet level to 1, and show Levelup with 7 as the
 * max time and 400 as the next price. The second buy cannot be paid, so it opens BuyDiamond and
 * spends nothing. Tapping the row's small picture then opens PropIntroduce with the bullet
 * texture, and closing it returns to the shop.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.BuyDiamond;
import com.zalnerex.shaw.game.ui.Levelup;
import com.zalnerex.shaw.game.ui.PropIntroduce;
import com.zalnerex.shaw.game.ui.ShopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop on the chapter map: an upgrade takes its price and shows Levelup; short of diamonds opens the store; a row tells its prop. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Test
	public void anUpgradeIsPaidInDiamondsAndTooFewOpenTheStore() {
		Launch.toMenu();
		Launch.game(() -> {
			UserData.getInstance().addDiamond(300);
			Global.game.setScreen(ChooseScreen.class);
			return null;
		});
		Launch.tapShown(Launch.find("btnShop"));
		ShopWindow shop = UIUtils.obtain(ShopWindow.class);
		Launch.waitFor(shop::isShow);
		// Opened from the map rather than a paused level, the shop hides btnPauseContinue.
		assertFalse("no Continue from the map", Launch.game(() -> shop.findActor("btnPauseContinue").isVisible()));
		// Row 1 of propListElements is the bullet prop, as the bullet level check below confirms.
		Group bullet = (Group) shop.propListElements[1];

		Launch.tapShown(bullet.findActor("groupBtnBuy"));
		Levelup levelup = UIUtils.obtain(Levelup.class);
		assertTrue(Launch.game(() -> levelup.isShow() && UserData.getInstance().getPropsLv("bullet") == 1));
		assertEquals(100, (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
		assertEquals("7", Launch.game(() -> levelup.<LeLabel>findActor("fntShopMaxTime").getText().toString()));
		// The next price of 400 is more than the 100 left, which is why the next buy opens the
		// store.
		assertEquals("400", Launch.game(() -> bullet.<LeLabel>findActor("fntShopPrice").getText().toString()));

		Launch.tapShown(bullet.findActor("groupBtnBuy")); // Levelup is over after 2 s
		assertTrue(Launch.game(() -> Global.getScreen().getCurrrentUI() instanceof BuyDiamond));
		// The failed buy spends nothing, so the balance is still 100.
		assertEquals(100, (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
		BuyDiamond store = UIUtils.obtain(BuyDiamond.class);
		Launch.tapShown(store.findActor("btnClose"));
		Launch.waitFor(() -> !store.hasParent());

		Launch.tapShown(bullet.findActor("rectShopPropSmall"));
		PropIntroduce about = UIUtils.obtain(PropIntroduce.class);
		assertTrue(Launch.game(about::isShow));
		// The texture is compared by identity with the one Tools.loadTexture gives for
		// introduceBullet.png.
		assertSame(Tools.loadTexture("introduceBullet.png"), Launch.game(() ->
				((TextureRegionDrawable) about.<Image>findActor("introduceShield").getDrawable()).getRegion().getTexture()));
		Launch.tap(about.findActor("btnClose"));
		// Closing the introduction leaves the shop visible behind it.
		Launch.waitFor(() -> !about.hasParent() && shop.isVisible());
	}
}
