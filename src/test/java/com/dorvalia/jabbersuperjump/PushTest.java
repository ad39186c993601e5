/*
 * Sets the clock to noon today and starts pushService with remaining 600 and ReceiveAwardNum 1;
 * the service must schedule an alarm 600 seconds later and stop itself. Passing that alarm's saved
 * intent to a new AlarmReceiver must post notification 1000 with the app's message and name as
 * text and title, and set the next alarm one day after noon.
 */
package com.dorvalia.jabbersuperjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import sdk.gplus.push.AlarmReceiver;
import sdk.gplus.push.pushService;

/** Push: pushService schedules AlarmReceiver at the award time and stops; the receiver posts the award notification and re-arms. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void theServiceSchedulesTheAwardNotification() {
		Application app = RuntimeEnvironment.getApplication();
		Calendar noon = Calendar.getInstance();
		// Only hour and minute are set, so seconds and milliseconds keep their current values;
		// this is why every time below is compared in whole seconds.
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 0);
		SystemClock.setCurrentTimeMillis(noon.getTimeInMillis());
		Intent start = new Intent(app, pushService.class).putExtra("remaining", 600).putExtra("ReceiveAwardNum", 1);
		pushService service = Robolectric.buildService(pushService.class, start).create().startCommand(0, 1).get();
		assertTrue("stopped once the alarm is set", shadowOf(service).isStoppedBySelf());

		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The first trigger is noon + 600 s, i.e. 12:10 with the same seconds.
		assertEquals(noon.getTimeInMillis() / 1000 + 600, alarm.getTriggerAtMs() / 1000);

		// The saved intent is delivered by hand, as if the alarm had fired.
		new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000);
		assertEquals(app.getString(R.string.app_message1), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getString(com.yifants.ads.R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// the next award reminder comes a day later
		assertEquals(noon.getTimeInMillis() / 1000 + 86400, alarms.getNextScheduledAlarm().getTriggerAtMs() / 1000);
	}
}
