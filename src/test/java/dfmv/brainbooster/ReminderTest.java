/*
 * Checks the daily reminder armed on boot. With the local clock moved to noon, a boot broadcast
 * must leave exactly one RTC_WAKEUP alarm at 10:00 local, repeating every day and aimed at
 * AlarmReceiverNewUser. Firing it posts notification 42 on CHANNEL_1_ID. The notification text
 * must be the user name followed by one of seven strings, and tapping it opens HomeActivity. The
 * remaining alarm must then be at 10:00 the next day.
 */
package dfmv.brainbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * The real default zone is captured when the test instance is built, so restoreZone can put it
     * back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private long now;

    @Before
    public void noon() {
        now = System.currentTimeMillis();
        // The offset is today's UTC midnight plus 12 h minus now, so now plus the offset reads
        // noon. E.g. at 15:30 UTC the offset is -3.5 h, and the clock shows 12:00. The offset is
        // under a day in size, so it fits in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (now / 86400000 * 86400000 + 43200000 - now), "Noon"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private ShadowAlarmManager.ScheduledAlarm alarmAt(ShadowAlarmManager alarms, long hoursFromNow) {
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A minute of slack covers the time between reading now and the receiver computing its
        // trigger.
        assertEquals(hoursFromNow * 3600000, alarm.getTriggerAtMs() - now, 60000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger must fall exactly on 10:00:00 local time, seconds included.
        assertEquals(10 * 3600, at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND));
        assertEquals(AlarmReceiverNewUser.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void bootArmsTheDailyReminderWhichGreetsTheUserAndArmsTomorrow() {
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // 10:00 is two hours before the noon clock, so the first trigger is expected 2 h in the
        // past.
        ShadowAlarmManager.ScheduledAlarm daily = alarmAt(alarms, -2);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        alarms.fireAlarm(daily);
        shadowOf(Looper.getMainLooper()).idle();

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals(App.CHANNEL_1_ID, n.getChannelId());
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        boolean known = false;
        for (int t : new int[]{R.string.textNotification1, R.string.textNotification2, R.string.textNotification3,
                R.string.textNotification4, R.string.textNotification5, R.string.textNotification6, R.string.textNotification7}) {
            // The name is joined to the string with no separator, and |= accepts a match on any of
            // the seven.
            known |= text.equals("Lea" + app.getString(t));
        }
        assertTrue(text, known);
        PendingIntent open = n.contentIntent;
        assertTrue(shadowOf(open).isActivityIntent());
        assertEquals(HomeActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
        // After the alarm fires, one alarm remains, now 22 h ahead, which is 10:00 tomorrow.
        alarmAt(alarms, 22);
    }
}
