/*
 * After the menu is reached, checks that LoadingScreen ran its four steps and that ADAgent holds a
 * pause ad size. It then opens SetDialog from btnSet. A tap on the bar in groupMusic must set
 * music to about half while sound stays at 1, and the bar in groupSound sets sound the same way.
 * groupSmooth turns Global.bSmooth on with groupPopOn shown, and btnClose leaves the screen's
 * dialog layer empty.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.screen.LoadingScreen;
import com.zalnerex.shaw.game.ui.SetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.game.shaw.ADAgent;

/** The loading steps' work is done by the menu; the menu's settings set music and sound volume and smooth mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void loadingStepsRanAndTheSettingsChangeVolumesAndSmoothMode() {
		Launch.toMenu();
		assertEquals("four sound steps", 4, LoadingScreen.loadTime);
		assertNotNull("last step: ad slots", ADAgent.adSizeHashMap.get("pause"));

		Launch.tapShown(Launch.find("btnSet"));
		SetDialog set = UIUtils.obtain(SetDialog.class);
		// Opened from the menu, the dialog shows groupSet and hides groupPause, the reverse of the
		// in-level pause.
		assertTrue(Launch.game(() -> set.findActor("groupSet").isVisible() && !set.findActor("groupPause").isVisible()));

		Launch.tapShown(bar(set, "groupMusic"));
		// The tap must land the volume near 0.5, within 0.02.
		assertEquals(0.5f, Launch.game(Global::getMusicPercent), 0.02f);
		assertEquals("sound untouched", 1f, Launch.game(Global::getSoundPercent), 0f);
		Launch.tap(bar(set, "groupSound"));
		assertEquals(0.5f, Launch.game(Global::getSoundPercent), 0.02f);

		Launch.tap(set.findActor("groupSmooth"));
		assertTrue(Launch.game(() -> Global.bSmooth && set.findActor("groupPopOn").isVisible() && !set.findActor("groupPopOff").isVisible()));

		Launch.tap(set.findActor("btnClose"));
		Launch.waitFor(() -> set.getStage() == null);
		assertFalse(Launch.game(() -> Global.getScreen().dialogUi.hasChildren()));
	}

	/** The volume bar SetDialog put in this group. */
	private static Actor bar(SetDialog set, String group) {
		return Launch.game(() -> ((Group) set.findActor(group)).getChildren().peek());
	}
}
