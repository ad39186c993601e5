/*
 * Starts level 1 and checks that it was built from the loaded tiled map: the timer is running, the
 * player stands at its spawn height, there is one Background, and there are ground, wall and
 * one-way bodies. It then drives the player only through the HUD groups, and every check is paired
 * with a Launch.waitFor poll, so each step begins only after the previous one has shown its
 * effect. The steps are a jump, a run that the camera must follow, and five shots that use up
 * every bullet until the attack button changes to its hidden look. The static count helper is
 * shared with MonsterSignTest.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.box2d.module.OneWayPlatform;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.gameActor.Background;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entering a level and playing it with the HUD buttons: run, jump, shoot; the camera follows. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	@Test
	public void aLevelIsBuiltFromItsMapAndPlayedWithTheButtons() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		Launch.game(() -> {
			assertSame(TiledMapManager.tiledMap, gs.map);
			// The timer must have started at no more than 105 and lost less than 5 by the time
			// this runs.
			assertTrue("timer from 游戏时间 105", UserData.gameTime > 100 && UserData.gameTime <= 105);
			assertEquals("at the map's player object", 1920, gs.playerActor.getY(), 1);
			assertTrue(count(gs.tiledStage.getRoot(), Background.class) == 1);
			Array<Body> bodies = new Array<>();
			gs.world.getBodies(bodies);
			String kinds = "";
			// Builds a space-separated list of body kinds. A body whose user data is the
			// OneWayPlatform instance adds "bridge", a body with no user data adds its first
			// fixture's user data, and any other body adds nothing, giving for example
			// "groundFixture wallFixture bridge ".
			for (Body b : bodies)
				kinds += b.getUserData() == OneWayPlatform.getInstance() ? "bridge " : b.getUserData() == null ? b.getFixtureList().first().getUserData() + " " : "";
			assertTrue(kinds, kinds.contains("groundFixture") && kinds.contains("wallFixture") && kinds.contains("bridge"));
			return null;
		});
		Group hud = gs.playerController.gameUI;
		// The resting x is the baseline for the jump, because the jump is measured on x rather
		// than y.
		float ground = Launch.game(() -> gs.playerActor.getX());

		Launch.tap(hud.findActor("groupBtnJump"));
		// The jump must carry x more than 48 past the start, then bring it back to within 1 of it.
		Launch.waitFor(() -> gs.playerActor.getX() > ground + 48);
		Launch.waitFor(() -> gs.playerActor.getX() < ground + 1);

		float camera = Launch.game(() -> gs.tiledStage.getCamera().position.y);
		Launch.touch(hud.findActor("groupBtnRight"), true);
		// getY(1) is the player's centre y (Align.center), which the camera is compared against
		// below.
		Launch.waitFor(() -> gs.playerActor.getY(1) < 1300);
		Launch.touch(hud.findActor("groupBtnRight"), false);
		// Waits half a second after release so the camera has stopped before it is read.
		Thread.sleep(500);
		Launch.game(() -> {
			assertTrue("the camera follows", gs.tiledStage.getCamera().position.y < camera - 200);
			assertEquals(gs.playerActor.getY(1), gs.tiledStage.getCamera().position.y, 20);
			return null;
		});

		Actor attack = hud.findActor("groupBtnAttack");
		// left is copied into an effectively final local so the lambda can read it; for i = 5 down
		// to 1 the bullets left must read 4, 3, 2, 1, 0, each with a PlayerBullet on the stage.
		for (int i = 5; i > 0; i--) {
			int left = i - 1;
			Launch.tap(attack);
			Launch.waitFor(() -> UserData.numBullet == left && count(gs.tiledStage.getRoot(), PlayerBullet.class) > 0);
		}
		Launch.waitFor(() -> hud.findActor("btnAttackHidden").isVisible() && !hud.findActor("btnAttackDisplay").isVisible());
	}

	/**
	 * Counts every descendant of group, not only its direct children, that is an instance of type,
	 * subclasses included; it returns 0 when none match.
	 */
	static int count(Group group, Class<?> type) {
		int n = 0;
		for (Actor a : Tools.getGroupAllChildren(group))
			n += type.isInstance(a) ? 1 : 0;
		return n;
	}
}
