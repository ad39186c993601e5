/*
 * Runs LeScreen and LeGame headlessly. TestScreen logs its initGame, startGame and exit calls, and
 * Dialog is built from an empty layout written once at class setup. The tests show that show()
 * runs init then start, that dialogs stack on dialogUi above the screen's own actors, and that
 * back closes the top dialog or, with none left, exits. They also show that a plain group on the
 * dialog layer is skipped as current UI, that a restart without show keeps the stages, and that
 * LeGame makes one screen per class.
 */
package com.sydavan.gdx;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.ScreenStyle;

import device.NullGL20;

public class LeScreenTest {
	/**
	 * Path of the temporary layout every Dialog reads; it is set in headless before any test runs.
	 */
	static String pson;

	static class TestScreen extends LeScreen {
		final StringBuilder log = new StringBuilder();

		@Override
		public void initGame() {
			log.append("init ");
			// The extra actor lets the first test check that dialogUi sits above what the screen
			// added itself.
			mStage.addActor(new Actor());
		}

		@Override
		public void startGame() {
			log.append("start ");
			setInputProcessor();
		}

		@Override
		public void exit() {
			log.append("exit ");
		}

		@Override
		public void hide() {
		}

		@Override
		public void updateBeforeRender(float delta) {
		}

		@Override
		public void updateAfterRender(float delta) {
		}

		@Override
		public void cleanGame() {
		}
	}

	static class Dialog extends PsdUISecondaryUI {
		Dialog() {
			super(pson);
		}

		@Override
		public void statementUI() {
		}

		@Override
		public void initialize() {
		}

		@Override
		public void initializeEvent() {
		}

		@Override
		public Action initializeShowAction(Action a) {
			return null;
		}

		@Override
		public Action initializeHiddenAction(Action a) {
			return null;
		}
	}

	@BeforeClass
	public static void headless() throws Exception {
		NullGL20.headless();
		File file = File.createTempFile("dialog", ".pson");
		file.deleteOnExit();
		// A 768 by 1536 root with no children is all the dialogs need.
		Files.writeString(file.toPath(), "{\"name\":\"dialog\",\"width\":768,\"height\":1536,\"children\":[]}");
		pson = file.getAbsolutePath();
	}

	@Test
	public void dialogsOpenOverTheScreenAndBackClosesTheTopOne() {
		TestScreen screen = new TestScreen();
		screen.show();
		assertEquals("init start ", screen.log.toString());
		assertSame("dialogs lie above what initGame added", screen.dialogUi, screen.getStage().getActors().peek());
		assertTrue(screen.haveNoDialog());

		Dialog lower = new Dialog(), upper = new Dialog();
		// Only the upper dialog is added with true, and only the lower one is then asserted
		// hidden, so true marks a dialog that covers what lies beneath it.
		screen.addDialog(lower, false);
		screen.addDialog(upper, true);
		assertTrue(lower.isShow() && upper.isShow());
		assertFalse("covered while the upper dialog is open", lower.isVisible());
		assertSame(upper, screen.getCurrrentUI());
		assertFalse(screen.haveNoDialog());

		screen.multiplexer.keyDown(Keys.BACK);
		assertNull(upper.getParent());
		assertFalse(upper.isShow());
		assertTrue(lower.isVisible());
		assertSame(lower, screen.getCurrrentUI());

		// This second back closes the lower dialog without calling exit; only the third back, with
		// no dialog open, calls exit.
		screen.multiplexer.keyDown(Keys.BACK);
		assertTrue(screen.haveNoDialog());
		assertEquals("init start ", screen.log.toString());
		screen.multiplexer.keyDown(Keys.BACK);
		assertEquals("back with no dialog leaves the screen", "init start exit ", screen.log.toString());
	}

	@Test
	public void plainGroupOnTopIsNotTheCurrentUIAndKeepsBack() {
		TestScreen screen = new TestScreen();
		screen.show();
		Dialog dialog = new Dialog();
		screen.addDialog(dialog, true);
		LeGroupUI toast = new LeGroupUI() {
			@Override
			public boolean onBackKeyDown() {
				return true;
			}
		};
		screen.dialogUi.addActor(toast);
		assertSame(dialog, screen.getCurrrentUI());
		// The toast claims the back key and onBackKeyDown returns true, yet the dialog stays
		// shown, because getCurrrentUI still names the dialog.
		assertTrue(screen.onBackKeyDown());
		assertTrue(dialog.isShow());
	}

	@Test
	public void restartWithoutShowKeepsStagesAndReattachesDialogs() {
		TestScreen screen = new TestScreen();
		screen.show();
		// Calling initGame and startGame directly after dispose must leave each stage in the
		// multiplexer once and keep dialogUi under the stage root, so new dialogs still attach.
		screen.dispose();
		screen.initGame();
		screen.startGame();
		assertEquals("mStage and uiStage once each", 2, screen.multiplexer.size());
		Dialog dialog = new Dialog();
		screen.addDialog(dialog, false);
		assertSame(screen.getStage().getRoot(), screen.dialogUi.getParent());
		assertSame(screen.dialogUi, dialog.getParent());
	}

	@Test
	public void gameMakesScreensByClassOnce() {
		LeGame game = new LeGame(ScreenStyle.special) {
			@Override
			public void onCreate() {
			}

			@Override
			public void OnFirstTimePlayTheGameInitData() {
			}
		};
		// Constructing a game sets the static screenStyle shared by every LeGame.
		assertEquals(ScreenStyle.special, LeGame.screenStyle);
		game.setScreen(TestScreen.class);
		TestScreen screen = (TestScreen) game.getScreen();
		// getScreen by class returns the instance setScreen made, and the log shows it was
		// initialised and started once.
		assertSame(screen, game.getScreen(TestScreen.class));
		assertEquals("init start ", screen.log.toString());
	}
}
