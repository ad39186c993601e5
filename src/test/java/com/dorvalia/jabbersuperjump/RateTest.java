/*
 * Calls OpenGame.rateApp from the menu and checks that the next started activity is an ACTION_VIEW
 * intent for the app's market details URI.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.game.shaw.OpenGame;

/** Rate: OpenGame.rateApp opens the app's page in the market. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {
	@Test
	public void rateOpensTheMarketPage() {
		AndroidLauncher activity = Launch.toMenu();
		Launch.game(() -> {
			OpenGame.rateApp();
			return null;
		});
		// Runs pending work so the started activity is recorded before it is read.
		Launch.idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.dorvalia.jabbersuperjump", market.getDataString());
	}
}
