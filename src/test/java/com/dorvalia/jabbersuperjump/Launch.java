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
import com.zalnerex.shaw.game.screen.MenuScreen;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import device.ShadowAndroidApplication;

/** Test helper: starts AndroidLauncher on the device stand-in and drives the game as a player would. */
final class Launch {
	private Launch() {
	}

	/** Launches the app and waits until its loading screen has reached the menu. */
	static AndroidLauncher toMenu() {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		waitFor(() -> Global.game != null && Global.game.getScreen() instanceof MenuScreen);
		return activity;
	}

	static <T> T game(Callable<T> call) {
		return ShadowAndroidApplication.onGame(call);
	}

	/** Runs the Android main thread's posts. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits up to 15 s for the condition (read on the game thread), running the main thread meanwhile. */
	static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (game(condition))
				return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not met in 15 s");
	}

	/** A finger tap at the actor's centre, through its stage. */
	static void tap(Actor actor) {
		game(() -> {
			Stage stage = actor.getStage();
			Vector2 p = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
			return null;
		});
	}

	/** The phone's back key. */
	static void back() {
		game(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK) | Gdx.input.getInputProcessor().keyUp(Keys.BACK));
		idle();
	}
}
