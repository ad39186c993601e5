/*
 * Fires a finished task worth 30 diamonds through SDKAgent, then waits until the balance is
 * exactly 30 higher and the current screen's dialog layer holds at least one actor, the toast.
 */
package com.dorvalia.jabbersuperjump;

import com.sydavan.gdx.utils.Global;
import com.yifants.sdk.SDKAgent;
import com.zalnerex.shaw.game.data.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offer-wall task: the SDK's task callback reaches MyGame.showToastDiamond, which pays and shows the toast. */
@RunWith(RobolectricTestRunner.class)
public class TaskRewardTest {
	@Test
	public void aFinishedTaskPaysItsDiamonds() {
		Launch.toMenu();
		int before = Launch.game(() -> UserData.getInstance().getDiamondValue());
		SDKAgent.completeTask(30);
		Launch.waitFor(() -> UserData.getInstance().getDiamondValue() == before + 30
				&& Global.getScreen().dialogUi.getChildren().size > 0);
	}
}
