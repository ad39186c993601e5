/*
 * Opens the chapter map with the video ad marked available and the last free video stored as ended
 * 31 minutes ago. Claiming the gift box must add 10 diamonds and start a countdown of about an
 * hour in fntTime. The free-diamond offer opened from btnVideo must then add 30 more and show its
 * toast before closing, record one watched video, and hide btnVideo.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.zalnerex.shaw.game.ui.GetFreeDiamond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The chapter map's daily gift box (claim, then the next countdown) and its free-diamond video offer. */
@RunWith(RobolectricTestRunner.class)
public class MapRewardsTest {
	@Test
	public void theGiftBoxPaysThenCountsDownAndTheVideoOfferPays30() {
		Launch.toMenu();
		SDKAgent.makeAvailable("video");
		ChoosePage page = Launch.game(() -> {
			// the last free video ended 31 minutes ago
			Global.getShp().saveSharedPreferences("VideoEndTime", Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 31 * 60000))));
			Global.game.setScreen(ChooseScreen.class);
			return ((ChooseScreen) Global.getScreen()).choosePage;
		});
		int before = Launch.game(() -> UserData.getInstance().getDiamondValue());

		Actor box = page.findActor("groupBtnGet");
		assertTrue("the first gift is ready", Launch.game(() -> box.isTouchable() && page.findActor("textCollect").isVisible()));
		Launch.tapShown(box);
		assertEquals(before + 10, (int) Launch.game(() -> UserData.getInstance().getDiamondValue()));
		Launch.waitFor(() -> page.fntTime.isVisible() && !box.isTouchable());
		// Some seconds may pass between the claim and the read, so the text is accepted as the
		// full hour or as 00:59:50 to 00:59:59.
		assertTrue(Launch.game(() -> page.fntTime.getText().toString()).matches("01:00:00|00:59:5\\d"));

		Actor video = page.findActor("btnVideo");
		assertTrue(Launch.game(video::isVisible));
		Launch.tapShown(video);
		GetFreeDiamond offer = UIUtils.obtain(GetFreeDiamond.class);
		Launch.tapShown(offer.findActor("groupBtnFree"));
		// The target of before + 40 is the 10 from the gift plus the 30 from the video.
		Launch.waitFor(() -> UserData.getInstance().getDiamondValue() == before + 40 && offer.findActor("groupToast").isVisible());
		Launch.waitFor(() -> !offer.hasParent());
		assertEquals(1, (int) Launch.game(() -> UserData.getInstance().getWatchVideoTime()));
		Launch.waitFor(() -> !video.isVisible());
	}
}
