/*
 * Follows the rewarded-video path through OpenGame. With nothing loaded, canPlayVideo reports
 * false. One loaded and played video pays the listener, and a second one leaves the count at one.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yifants.sdk.SDKAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import sdk.game.shaw.OpenGame;

/** Rewarded video: playVideo → the SDK's onRewarded → the game's listener, paid once. */
@RunWith(RobolectricTestRunner.class)
public class VideoRewardTest {
	@Test
	public void aWatchedVideoPaysItsListenerOnce() {
		Launch.toMenu();
		AtomicInteger paid = new AtomicInteger();
		assertFalse("no video loaded", Launch.game(() -> OpenGame.canPlayVideo("gift")));

		SDKAgent.makeAvailable("video");
		Launch.game(() -> {
			OpenGame.setRewardListener(paid::incrementAndGet);
			OpenGame.playVideo("gift");
			return null;
		});
		Launch.idle();
		// The listener is not set again for this video, so the final count of 1 shows the listener
		// paid once and not again.
		SDKAgent.makeAvailable("video");
		Launch.game(() -> {
			OpenGame.playVideo("gift");
			return null;
		});
		Launch.idle();
		assertEquals(1, paid.get());
	}
}
