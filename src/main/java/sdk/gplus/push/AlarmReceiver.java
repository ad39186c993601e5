/*
 * Posts the game's reminder notification when its alarm fires and schedules the next alarm from
 * the same intent, so the chain of broadcasts keeps itself going. Extras carry the state: timeNum
 * marks the first delivery, remainingTime gates whether anything is posted, and a counter extra
 * picks both the message and the gap in days. Every alarm uses request code 0 with
 * FLAG_UPDATE_CURRENT, so each reschedule replaces the pending one.
 */
package sdk.gplus.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.Time;
import android.util.Log;

import com.dorvalia.jabbersuperjump.AndroidLauncher;
import com.yifants.ads.R;

public class AlarmReceiver extends BroadcastReceiver {

    private Context mCtx;

    private SharedPreferences getSharedPreferences(String data, int i) {
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mCtx = context;
        boolean pushed = false;
        int timeNum = intent.getIntExtra("timeNum", -1);
        int remainingTime = intent.getIntExtra("remainingTime", 0);

        // The alarms set below are built from this same intent, so every later delivery sees -1
        // and skips the first-delivery branch.
        intent.putExtra("timeNum", -1);

        Time time = new Time();
        time.setToNow();
        // A non-negative timeNum other than 1, or a zero remainingTime, only reschedules; with
        // remainingTime 0 the chain never posts a notification.
        if ((timeNum >= 0 && timeNum != 1) || remainingTime == 0) {
            setNextAlarm(context, intent);
            return;
        }

        // 第1次推送
        if (timeNum == 1) {
            // On the first delivery nothing is posted before 02:00; from 02:00 on it posts even
            // outside the 08:00–22:59 window below.
            if (time.hour < 2) {
                setNextAlarm(context, intent);
                return;
            } else {
                nativePush(context, intent);
                setNextAlarm(context, intent);
                // pushed stops the block below from posting twice. Outside 08:00–22:59, resetAlarm
                // still replaces the alarm just set, because both use request code 0 and an equal
                // intent.
                pushed = true;
            }
        }

        if (time.hour < 23 && time.hour >= 8) {
            if (!pushed) {
                nativePush(context, intent);
                setNextAlarm(context, intent);
            }
        } else {
            Log.e("onReceive", "reset");
            resetAlarm(context, intent);
        }

    }

    private void nativePush(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        nm.cancel(1000);

        CharSequence from = context.getString(R.string.app_name);
        String message;
        // Counter 0 shows message1, 1 message2, 2 message3 and anything higher message4; it is
        // read before setNextAlarm increments it.
        int counter = intent.getIntExtra("com.dorvalia.jabbersuperjump", 0);
        if (counter == 0)
            message = context.getString(com.dorvalia.jabbersuperjump.R.string.app_message1);
        else if (counter == 1)
            message = context.getString(com.dorvalia.jabbersuperjump.R.string.app_message2);
        else if (counter == 2)
            message = context.getString(com.dorvalia.jabbersuperjump.R.string.app_message3);
        else
            message = context.getString(com.dorvalia.jabbersuperjump.R.string.app_message4);

        long when = System.currentTimeMillis();

        Intent notificationIntent = new Intent(context, AndroidLauncher.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.setContentTitle(from)
                .setContentText(message)
                .setSmallIcon(com.dorvalia.jabbersuperjump.R.drawable.icon)
                .setWhen(when).setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        nm.notify(1000, notification);

    }

    private void resetAlarm(Context context, Intent intent) {
        Time time = new Time();
        time.setToNow();

        if (time.hour < 22 && time.hour >= 24) {
            time.hour += 8 - time.hour;
        } else {
            // Moves the alarm 10 hours ahead; toMillis normalises an hour past 23, so 23:30
            // becomes 09:30 the next day and 03:00 becomes 13:00.
            time.hour += 10;
        }

        long timeMill = time.toMillis(true);

        // The counter extra is left unchanged here, so the delayed alarm keeps the same message
        // and interval.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, timeMill, pendingIntent);
    }

    private void setNextAlarm(Context context, Intent intent) {
        // Gap in days indexed by the counter clamped to 4: counters 0 to 4 wait 1, 3, 5, 7 and 9
        // days, and later alarms 9 days.
        int intervalDays[] = {1, 3, 5, 7, 9};

        int counter = intent.getIntExtra("com.dorvalia.jabbersuperjump", 0);
        if (counter > 4) {
            counter = 4;
        }
        Time time = new Time();
        time.setToNow();

        // Keeps the current time of day; toMillis normalises a monthDay past the month's end, so
        // 30 January plus 3 days gives 2 February.
        time.monthDay += intervalDays[counter];
        long timeMill = time.toMillis(true);

        // Once the counter passes 4 it is stored as 5, which the clamp maps back to the 9-day gap.
        intent.putExtra("com.dorvalia.jabbersuperjump", counter + 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, timeMill, pendingIntent);
    }
}
