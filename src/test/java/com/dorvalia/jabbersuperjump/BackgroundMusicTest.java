/*
 * Checks background music across the activity lifecycle. First comes a plain hide and show on the
 * menu. Then the same hide and show follow after the game-over window has paused the music.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydavan.gdx.audio.SoundManager;
import com.zalnerex.audio.GDXAudio;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.OverBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Home hides the app and its music pauses until it is back; music the game-over window paused stays paused. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {
	@Test
	public void hiddenTheMusicPausesAndPlaysAgainWhenShownUnlessTheGameOverWindowPausedIt() {
		Launch.toMenu();
		// The audio backend is read out of SoundManager's private static field so the test can ask
		// it directly whether music is playing.
		GDXAudio audio = ReflectionHelpers.getStaticField(SoundManager.class, "gdxAudio");
		assertTrue(Launch.game(audio::isPlayingMusic));
		assertEquals("sounds/menuBG", SoundManager.currentMusic);

		Launch.app.pause().stop();
		assertFalse("hidden", Launch.game(audio::isPlayingMusic));
		Launch.app.restart().resume();
		assertTrue("shown", Launch.game(audio::isPlayingMusic));

		Launch.play(1);
		// Leaving half a second of game time brings up the OverBase window that the next wait
		// expects.
		Launch.game(() -> UserData.gameTime = 0.5f);
		Launch.waitFor(() -> PauseRestartTest.ui() instanceof OverBase);
		assertFalse(Launch.game(audio::isPlayingMusic));
		Launch.app.pause().stop();
		Launch.app.restart().resume();
		assertFalse("still paused", Launch.game(audio::isPlayingMusic));
	}
}
