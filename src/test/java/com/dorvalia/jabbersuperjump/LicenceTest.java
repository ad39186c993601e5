/*
 * Launches AndroidLauncher with a SecurityManager that turns the JVM's exit into a completed
 * future, then waits up to 45 seconds for that future. The exit must come with status 0, at least
 * 30 seconds after launch, and with the activity finishing. The manager is removed in finally so
 * that later code can exit normally again.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The licence check stays in force: with the shipped key the app ends itself 30 s after launch. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	@Test
	@SuppressWarnings("removal")
	public void theShippedKeyEndsTheAppAfter30Seconds() throws Exception {
		CompletableFuture<Integer> exit = new CompletableFuture<Integer>();
		// holds the JVM's exit so the test can see it
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission means only exit is intercepted.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The status is recorded first, then the throw stops the real exit so the
				// assertions below still run.
				exit.complete(status);
				throw new SecurityException("exit held by the test");
			}
		});
		try {
			long start = System.currentTimeMillis();
			AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
			assertEquals(0, (int) exit.get(45, TimeUnit.SECONDS));
			assertTrue(System.currentTimeMillis() - start >= 30000);
			assertTrue(activity.isFinishing());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
