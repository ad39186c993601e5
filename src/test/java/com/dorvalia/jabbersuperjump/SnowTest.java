/*
 * Counts SnowEffectParticle actors among the children of the level's playerGroup, once for level
 * 1, once for the level entered with Launch.enter(3, "groupIce", 7), and again for that level
 * after smooth mode is switched on. Every level is entered fresh, so each count shows the setting
 * in force when that level was built.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.widget.SnowEffectParticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ice level snows unless smooth mode is set in the settings; a forest level never snows. */
@RunWith(RobolectricTestRunner.class)
public class SnowTest {
	@Test
	public void iceLevelsSnowUnlessTheSettingsSetSmoothMode() {
		Launch.toMenu();
		assertEquals("forest", 0, snow(Launch.enter(1)));
		assertTrue("ice", snow(Launch.enter(3, "groupIce", 7)) > 0);

		// The settings button is looked up on the menu screen, so the test switches back to
		// MenuScreen before tapping btnSet.
		Launch.game(() -> {
			MyGame.getInstance().setScreen(MenuScreen.class);
			return null;
		});
		Launch.tapShown(Launch.find("btnSet"));
		SetDialog set = UIUtils.obtain(SetDialog.class);
		Launch.tapShown(set.findActor("groupSmooth"));
		assertEquals("smooth", 0, snow(Launch.enter(3, "groupIce", 7)));
	}

	/** How many snow emitters the level's stage holds. */
	private static int snow(GameScreen gs) {
		return Launch.game(() -> {
			int n = 0;
			for (Actor actor : gs.tiledStage.playerGroup.getChildren())
				if (actor instanceof SnowEffectParticle)
					n++;
			return n;
		});
	}
}
