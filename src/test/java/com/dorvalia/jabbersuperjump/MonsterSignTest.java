/*
 * Starts level 1, turns the player left (dir -1) with a short press on groupBtnLeft, fires once,
 * and waits until LevelTest.count finds no MonsterBasis on the stage. Holding left again walks the
 * player on until the screen's current UI is a Tip.
 */
package com.dorvalia.jabbersuperjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forest 1's monster dies to a shot; walking onto the sign behind it opens the sign's Tip. */
@RunWith(RobolectricTestRunner.class)
public class MonsterSignTest {
	@Test
	public void aShotKillsTheMonsterAndTheSignShowsItsTip() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		Actor left = gs.playerController.gameUI.findActor("groupBtnLeft");
		Launch.touch(left, true);
		Launch.waitFor(() -> gs.playerActor.dir == -1);
		// Left is released as soon as the player faces left, so the shot is fired from close to
		// the start.
		Launch.touch(left, false);
		Launch.tap(gs.playerController.gameUI.findActor("groupBtnAttack"));
		Launch.waitFor(() -> LevelTest.count(gs.tiledStage.getRoot(), MonsterBasis.class) == 0);
		Launch.touch(left, true);
		Launch.waitFor(() -> Global.getScreen().getCurrrentUI() instanceof Tip);
	}
}
