/*
 * Runs two store flows in one launch. First, interstitial calls raise mInterstitialCount to 6, and
 * the chooser screen then offers the remove-ads gift. Buying it, with the next purchase set to
 * succeed, sets NoAD and closes the gift. Second, the diamond counter's red point leads into the
 * store. There the free-diamond offer, whose countdown has already run out, pays 10 diamonds for a
 * video and then starts counting down again.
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
import com.yifants.sdk.SDKAgent;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.BuyDiamond;
import com.zalnerex.shaw.game.ui.NoADPropListElement;
import com.zalnerex.shaw.game.ui.NoAdDialog;
import com.zalnerex.shaw.game.ui.OfferPropListElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import sdk.game.shaw.OpenGame;

/** The 6th interstitial brings the remove-ads gift on the map; the map's diamond count opens the store, whose free-diamond video pays with a toast. */
@RunWith(RobolectricTestRunner.class)
public class DiamondStoreTest {
	@Test
	public void removeAdsGiftThenTheStoresFreeVideo() {
		Launch.toMenu();
		// Interstitials are made available first so that the showInterstitial calls below have an
		// ad to show.
		SDKAgent.makeAvailable("interstitial");
		Launch.game(() -> {
			for (int i = 0; i < 3; i++)
				OpenGame.showInterstitial("pause");
			// the store's video countdown (2 min) began 3 min ago
			UserData.getInstance().setIapFreeDiamondStartTime(Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 180000))));
			return null;
		});
		Launch.waitFor(() -> OpenGame.mInterstitialCount == 6);
		Launch.game(() -> {
			Global.game.setScreen(ChooseScreen.class);
			return null;
		});
		NoAdDialog gift = UIUtils.obtain(NoAdDialog.class);
		Launch.waitFor(gift::isShow);
		// Set before the tap so that the gift's purchase succeeds and sets NoAD.
		GoogleBillingUtil.completeNextPurchase();
		Launch.tapShown(gift.findActor("groupBtnBuyDiamond"));
		Launch.waitFor(() -> UserData.getInstance().getNoAD() && !gift.hasParent());

		Group count = Launch.find("groupDiamond");
		// The red point on the counter is the shop tip. Opening the store must clear both the
		// point and getShopTip.
		assertTrue(Launch.game(() -> count.findActor("imgRedPoint").isVisible()));
		Launch.tapShown(count);
		BuyDiamond store = UIUtils.obtain(BuyDiamond.class);
		Launch.waitFor(store::isShow);
		assertFalse(Launch.game(() -> count.findActor("imgRedPoint").isVisible() || UserData.getInstance().getShopTip()));
		// With ads removed, the store's element list must no longer hold a no-ads item.
		assertFalse("ads removed", Launch.game(() -> store._elements.stream().anyMatch(e -> e instanceof NoADPropListElement)));

		// The first element is expected to be the free-diamond offer.
		OfferPropListElement offer = Launch.game(() -> (OfferPropListElement) store._elements.get(0));
		Actor video = offer.findActor("groupBtnMax");
		assertTrue("ready", Launch.game(video::isTouchable));
		int before = Launch.game(() -> UserData.getInstance().getDiamondValue());
		// Video is made available only now, after the button has been checked, so the tap finds a
		// video to play.
		SDKAgent.makeAvailable("video");
		Launch.tapShown(video);
		// The balance must grow by 10, matching the x10 the toast then shows.
		Launch.waitFor(() -> UserData.getInstance().getDiamondValue() == before + 10 && store.findActor("groupToast").isVisible());
		assertEquals("x10", Launch.game(() -> store.<LeLabel>findActor("fntMindDiamondNum").getText().toString()));
		assertEquals(1, (int) Launch.game(() -> UserData.getInstance().getIapFreeDiamondTime()));
		assertFalse("counting down again", Launch.game(video::isTouchable));
	}
}
