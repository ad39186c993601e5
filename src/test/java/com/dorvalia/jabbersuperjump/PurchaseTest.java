/*
 * With the banner marked available, taps buy in the remove-ads offer without a completed purchase,
 * then closes the offer. In the diamond shop, a tap on the first DiamondElement changes nothing.
 * After GoogleBillingUtil.completeNextPurchase, the same tap adds 1100 and shows the toast. Buying
 * the first NoADPropListElement the same way sets the no-ads flag, removes that element from
 * shop._elements, adds the offer's 999 and hides the banner.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.yifants.sdk.SDKAgent;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.BuyDiamond;
import com.zalnerex.shaw.game.ui.DiamondElement;
import com.zalnerex.shaw.game.ui.NoADPropListElement;
import com.zalnerex.shaw.game.ui.NoAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying in the diamond shop: Pay.pay → GooglePay → billing; only a completed purchase pays. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Test
	public void onlyACompletedPurchaseAddsThePackAndRunsTheBuyersListener() throws Exception {
		SDKAgent.makeAvailable("banner");
		Launch.toMenu();
		// the remove-ads offer is tried first and left unpaid; the shop's purchase of it later pays the shop
		NoAdDialog offer = Launch.game(() -> {
			NoAdDialog ui = UIUtils.obtain(NoAdDialog.class);
			Global.getScreen().addDialog(ui, true);
			return ui;
		});
		// This purchase is never completed, so it stays open until the shop's no-ads purchase
		// below.
		Launch.tapShown(offer.findActor("groupBtnBuyDiamond"));
		Launch.tapShown(offer.findActor("btnClose"));
		Launch.waitFor(() -> !offer.hasParent());
		BuyDiamond shop = Launch.game(() -> {
			BuyDiamond ui = UIUtils.obtain(BuyDiamond.class);
			Global.getScreen().addDialog(ui, true);
			return ui;
		});
		Thread.sleep(600); // the shop's opening animation
		Actor pack = button(shop, DiamondElement.class, 0);
		int before = diamonds();

		Launch.tap(pack);
		// Lets the unpaid attempt run its course before the diamonds are compared.
		Launch.idle();
		assertEquals("unpaid", before, diamonds());

		GoogleBillingUtil.completeNextPurchase();
		Launch.tap(pack);
		Launch.waitFor(() -> UserData.getInstance().getDiamondValue() == before + 1100 && shop.findActor("groupToast").isVisible());

		Actor noAds = button(shop, NoADPropListElement.class, 0);
		GoogleBillingUtil.completeNextPurchase();
		Launch.tap(noAds);
		// The no-ads flag is what this step waits for; the element's removal and the 999 are
		// checked after it.
		Launch.waitFor(() -> UserData.getInstance().getNoAD());
		assertFalse("the shop's listener took it off", Launch.game(() -> shop._elements.stream().anyMatch(e -> e instanceof NoADPropListElement)));
		assertEquals(before + 1100 + 999, diamonds());
		assertFalse(SDKAgent.isBannerShowing());
	}

	private static int diamonds() {
		return Launch.game(() -> UserData.getInstance().getDiamondValue());
	}

	/** The buy button of the index-th shop element of this class. */
	private static Actor button(BuyDiamond shop, Class<?> type, int index) {
		return Launch.game(() -> {
			int n = 0;
			// n counts only elements of exactly this class (subclasses do not match), so index 0
			// is the first such element; AssertionError is thrown when there are fewer than index
			// + 1.
			for (Actor a : shop._elements)
				if (a.getClass() == type && n++ == index)
					return ((Group) a).findActor("groupBtnBuyDiamond");
			throw new AssertionError("no " + type.getSimpleName());
		});
	}
}
