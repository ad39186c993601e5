/*
 * Opens SetDialog in level 1 first from the gamePause button and then with the back key. Each step
 * waits on the same shared state: the dialog's stage, MessageCenter.gamePause, and
 * UserData.gameTime, which must hold still while paused and fall again after continuing. With a
 * native ad available, back opens ADPause instead, and its menu button leaves for the chapter map
 * unpaused.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.game.ui.SetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pause from the HUD button and from the back key: the time stops; continue, back closes it, the native-ad
 * pause's menu goes to the chapter map, where back leaves for the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseStopsTheTimeAndItsButtonsAndTheBackKeyLeadOn() throws Exception {
		GameScreen gs = Launch.toLevel(1);
		GameUI ui = Launch.game(() -> gs.playerController.gameUI);
		SetDialog pause = Launch.game(() -> UIUtils.obtain(SetDialog.class));

		Launch.tap(ui.findActor("gamePause"));
		Launch.waitFor(() -> pause.isShow() && pause.findActor("groupPause").isVisible() && pause.findActor("groupMusic").isVisible());
		// The clock is read, left for 300 ms, and must then be exactly the same.
		float frozen = Launch.game(() -> UserData.gameTime);
		Thread.sleep(300);
		assertEquals(frozen, Launch.game(() -> UserData.gameTime), 0f);
		Launch.tapShown(pause.findActor("btnPauseContinue"));
		// A time below the frozen value shows that the clock is running again.
		Launch.waitFor(() -> pause.getStage() == null && !MessageCenter.gamePause && UserData.gameTime < frozen);

		// Back toggles the pause: the first press opens SetDialog and the second closes it and
		// unpauses.
		Launch.back();
		Launch.waitFor(pause::isShow);
		Launch.back();
		Launch.waitFor(() -> pause.getStage() == null && !MessageCenter.gamePause);

		// Once a native ad is available, the back key opens ADPause rather than SetDialog.
		SDKAgent.makeAvailable("native");
		Launch.back();
		ADPause adPause = Launch.game(() -> UIUtils.obtain(ADPause.class));
		Launch.tapShown(adPause.findActor("btnPauseMenu"));
		Launch.waitFor(() -> Global.getScreen() instanceof ChooseScreen);
		assertTrue(Launch.game(() -> !MessageCenter.gamePause && adPause.getStage() == null));
		// On the chapter map, back leaves for MenuScreen instead of opening a pause.
		Launch.back();
		Launch.waitFor(() -> Global.getScreen() instanceof MenuScreen);
	}
}
