/*
 * When its broadcast arrives, schedules an inexact daily wake-up alarm for 10:00:00 local time
 * today that broadcasts to AlarmReceiverNewUser, which shows the notification and re-arms itself.
 */
package dfmv.brainbooster;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmReceiverDatabase extends BroadcastReceiver
{
    public void onReceive(Context context, Intent intent)
    {
        Calendar calendar = Calendar.getInstance();

        // On fixe l'heure de déclenchement à 10h
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent newIntent = new Intent(context, AlarmReceiverNewUser.class);

        // Extras are ignored when PendingIntents are matched, so this request code 42 broadcast
        // matches the one AlarmReceiverNewUser.setNotification builds, and whichever alarm is set
        // last replaces the other.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 42, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //On programme la notification quotidienne
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If 10:00 has already passed today, the start time is in the past and AlarmManager fires
        // the first alarm right away.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntent);
    }
}
