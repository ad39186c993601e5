package sdk.gplus.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;

import com.sydavan.gdx.utils.LeDate;

/**
 * Started service that schedules the first AlarmReceiver alarm from the "remaining" extra.
 */
public class pushService extends Service {
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used
    int mStartMode;

    int remainingTime;
    int timeNum;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The service is starting, due to a call to startService()
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent schedules nothing.
        if (intent != null) {
            remainingTime = intent.getIntExtra("remaining", 0);
            timeNum = intent.getIntExtra("ReceiveAwardNum", 0);

            setAlarm();
        }

        super.onStartCommand(intent, flags, startId);
        // Once the alarm is set the service stops. If the process is killed before that, the last
        // intent is delivered again and the alarm is scheduled.
        stopSelf(startId);
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy(){

    }

    private void setAlarm() {
        Time time = new Time();
        time.setToNow();

        // Expects at least three colon-separated numeric fields, otherwise indexing or parsing
        // throws. Overflow such as 50 + 20 minutes is normalised by toMillis.
        String[] tokens = LeDate.getTimeFormatHour(remainingTime).split(":");
        int hour = Integer.valueOf(tokens[0]);
        int min = Integer.valueOf(tokens[1]);
        int sec = Integer.valueOf(tokens[2]);

        time.hour += hour;
        time.minute += min;
        time.second += sec;

        long timeMill = time.toMillis(true);

        Intent intent = new Intent(this, AlarmReceiver.class);
        // The message counter starts at 0, and AlarmReceiver advances it.
        intent.putExtra("com.dorvalia.jabbersuperjump", 0);
        intent.putExtra("timeNum", timeNum);
        intent.putExtra("remainingTime", remainingTime);
        // The same request code and target as AlarmReceiver's, so cancel replaces any pending
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, timeMill, pendingIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return mAllowRebind;
    }
}
