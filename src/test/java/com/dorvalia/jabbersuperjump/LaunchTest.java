/*
 * Launches once with banners available and checks the startup wiring: the activity is registered
 * with AndroidOpenGame, both ADAgent slots are ShowAD instances, MyGame and the dialog listener
 * are set, and the banner shows.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import open.sdk.game.AndroidOpenGame;
import open.sdk.game.ShowAD;
import sdk.game.shaw.ADAgent;

/** Launch: statement() and initialize() wire the services and MyGame loads into its menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchWiresTheServicesAndReachesTheMenu() {
		// Made available before launch, because startup is when the banner is shown.
		SDKAgent.makeAvailable("banner");
		AndroidLauncher activity = Launch.toMenu();
		assertSame(activity, AndroidOpenGame.OpenGameActivity);
		assertTrue(ADAgent.pauseAD instanceof ShowAD && ADAgent.overAd instanceof ShowAD);
		assertTrue(MyGame.getInstance() != null && MessageCenter.dialogListener != null);
		// the SDK's init ended in the banner (no NoAD bought)
		assertTrue(SDKAgent.isBannerShowing());
	}
}
