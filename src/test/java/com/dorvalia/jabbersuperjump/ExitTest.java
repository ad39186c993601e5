/*
 * Presses back on the menu twice. The first exit dialog is refused: it must start no service and
 * leave the activity running. The second is accepted: it must start the push service with its
 * extras and finish the activity.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import sdk.gplus.push.pushService;

/** Back on the menu: OpenGame.exit → the exit dialog; "no" keeps the game, "yes" starts the push service and ends. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void backOpensTheExitDialogWhoseYesStartsThePushService() {
		AndroidLauncher activity = Launch.toMenu();
		ShadowApplication app = shadowOf(activity.getApplication());

		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
		// getNextStartedService takes started services off a queue, so null here means the refused
		// dialog started none.
		assertNull(app.getNextStartedService());
		assertFalse(activity.isFinishing());

		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		Intent service = app.getNextStartedService();
		assertEquals(pushService.class.getName(), service.getComponent().getClassName());
		// The read defaults to -1, so a value of at least 0 proves the extra was sent.
		assertTrue(service.getIntExtra("remaining", -1) >= 0);
		assertTrue(service.hasExtra("ReceiveAwardNum"));
		assertTrue(activity.isFinishing());
	}

	private static void answerExitDialog(int which) {
		Launch.back();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		// Idling the main looper lets whatever the click posted run before the checks.
		Launch.idle();
		// Reset so the next call's getLatestAlertDialog cannot return this dialog.
		ShadowAlertDialog.reset();
	}
}
