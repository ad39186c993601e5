/*
 * Drives the app for the tests. toMenu builds and starts the activity and waits for MenuScreen;
 * play and enter open a level the way the UI does. tap, touch, tapShown and back send input
 * through the stage. Every read or write of game state goes through game, which runs it on the
 * game thread. waitFor polls a condition that way while idling the Android main looper, and fails
 * after 15 s.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import device.ShadowAndroidApplication;

/** Test helper: starts AndroidLauncher on the device stand-in and drives the game as a player would. */
final class Launch {
	/** The launched activity's lifecycle, as Android drives it. */
	static ActivityController<AndroidLauncher> app;

	private Launch() {
	}

	/** Launches the app and waits until its loading screen has reached the menu. */
	static AndroidLauncher toMenu() {
		// setup drives the activity through create, start and resume, so the game loop is already
		// running when the wait begins.
		app = Robolectric.buildActivity(AndroidLauncher.class).setup();
		waitFor(() -> Global.game != null && Global.game.getScreen() instanceof MenuScreen);
		return app.get();
	}

	/** Launches the app and plays forest level lv, past its start banner. */
	static GameScreen toLevel(int lv) {
		toMenu();
		return play(lv);
	}

	/** From the menu into forest level lv as the level chooser and shop lead there (guide done), past the start banner. */
	static GameScreen play(int lv) {
		game(() -> {
			// Marks the guide as done so the level opens straight into play.
			UserData.getInstance().guide();
			return null;
		});
		enter(lv);
		// StartUI.show stays true while the start banner is up.
		waitFor(() -> !StartUI.show);
		return game(() -> (GameScreen) Global.game.getScreen());
	}

	/** Opens forest level lv as the level chooser and shop do (its start banner is up). */
	static GameScreen enter(int lv) {
		return enter(1, "groupForest", lv);
	}

	/** Opens level lv of the chapter whose card is given, as the chapter card, level chooser and shop do. */
	static GameScreen enter(int sceneID, String card, int lv) {
		return game(() -> {
			UserData.sceneID = sceneID;
			// Scene, level id and map path are all set before setScreen, in the same order the
			// chapter card, the chooser and the shop use.
			SceneUtils.setScene(card);
			UserData.lvID = lv;
			// For example, sceneID 1, card groupForest and lv 3 give map/MAP_1_Forest/ followed by
			// Constants.sceneLvString[0], then 3, then .tmx.
			TiledMapManager.choose("map/MAP_" + sceneID + "_" + card.replace("group", "") + "/" + Constants.sceneLvString[sceneID - 1] + lv + ".tmx");
			MyGame.getInstance().setScreen(GameScreen.class);
			return (GameScreen) Global.game.getScreen();
		});
	}

	static <T> T game(Callable<T> call) {
		// All game-state access goes through this call, and the callable's result is handed back
		// to the test thread.
		return ShadowAndroidApplication.onGame(call);
	}

	/** Runs the Android main thread's posts. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits up to 15 s for the condition (read on the game thread), running the main thread meanwhile. */
	static void waitFor(Callable<Boolean> condition) {
		// The deadline is 15000 ms from now. With a 50 ms sleep between checks, that allows up to
		// about 300 polls.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Idling first lets main-thread posts, such as dialog clicks, land before each check.
			idle();
			if (game(condition))
				return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		fail("condition not met in 15 s");
	}

	/** A finger tap at the actor's centre, through its stage. */
	static void tap(Actor actor) {
		game(() -> {
			Stage stage = actor.getStage();
			// The centre goes from actor space to stage space to screen space, because
			// Stage.touchDown takes screen pixels with y pointing down.
			Vector2 p = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			// Pointer 0 and button 0, a single left touch.
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
			return null;
		});
	}

	/** A finger put down on (or lifted from) the actor's centre; while it is down the game runs on. */
	static void touch(Actor actor, boolean down) {
		game(() -> {
			Stage stage = actor.getStage();
			Vector2 p = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			// Returns whether the stage handled the event.
			return down ? stage.touchDown((int) p.x, (int) p.y, 0, 0) : stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	/** Waits until the actor is shown on a stage at about full size (opening animations over), then taps it. */
	static void tapShown(Actor actor) {
		waitFor(() -> {
			if (actor.getStage() == null)
				return false;
			// Every ancestor must be visible and scaled to at least 0.9, so a dialog that is still
			// popping in counts as not shown.
			for (Actor a = actor; a != null; a = a.getParent())
				if (!a.isVisible() || a.getScaleX() < 0.9f || a.getScaleY() < 0.9f)
					return false;
			return true;
		});
		tap(actor);
	}

	/** The actor of this name on the current screen (its dialogs included). */
	static <T extends Actor> T find(String name) {
		// Searches from the stage root, so dialogs added there are found too. Null comes back when
		// no actor has that name.
		return game(() -> Global.getScreen().getStage().getRoot().findActor(name));
	}

	/** The phone's back key. */
	static void back() {
		// The non-short-circuit | sends keyUp even when keyDown reports the key as handled.
		game(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK) | Gdx.input.getInputProcessor().keyUp(Keys.BACK));
		idle();
	}
}
