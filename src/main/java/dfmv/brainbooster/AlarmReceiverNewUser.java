/*
 * Shows a notification with one of seven messages picked at random, prefixed by the stored user
 * name; tapping it opens HomeActivity. It then arms an exact alarm that calls this receiver again
 * at 10:00 the next day, so each delivery schedules the next one. It reads the name through
 * App.SP() and posts on App.CHANNEL_1_ID, so both depend on App.onCreate having run in this
 * process.
 */
package dfmv.brainbooster;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;
import java.util.Random;

public class AlarmReceiverNewUser extends BroadcastReceiver
{

    public void onReceive(Context context, Intent intent)
    {

        // The name defaults to an empty string and is joined directly before the message text,
        // with nothing added between them.
        String name =  App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "");
        String[] listNotification = {context.getResources().getString(R.string.textNotification1), context.getResources().getString(R.string.textNotification2), context.getResources().getString(R.string.textNotification3)
                , context.getResources().getString(R.string.textNotification4), context.getResources().getString(R.string.textNotification5), context.getResources().getString(R.string.textNotification6), context.getResources().getString(R.string.textNotification7)};
        Random r = new Random();
        // nextInt(7) yields 0 to 6, so every index is valid for the seven-entry array.
        int index = r.nextInt(listNotification.length);

        Intent notificationIntent = new Intent(context, HomeActivity.class);

        // FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task come forward, with
        // the activities above it closed, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This is an activity PendingIntent, so it does not collide with the broadcast
        // PendingIntents that also use code 42.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,42, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);


        //Déclenchement de la notfication

        Notification notification = new NotificationCompat.Builder(context , App.CHANNEL_1_ID).setSmallIcon(R.drawable.ic_brain2)
                .setContentTitle(App.getContext().getResources().getString(R.string.app_name)).setContentIntent(pendingIntent).setSound(sound)
                .setContentText(name + listNotification[index])
                .setStyle(new NotificationCompat.BigTextStyle()).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .build();

        // The fixed id 42 makes a new notification replace any earlier one still on screen instead
        // of adding a second.
        notificationManager.notify(42, notification);

        // Re-arming here keeps the chain going, because setExact fires only once.
        setNotification(context, 42);
    }

    //Déclenchement de notification toutes les 24h du lendemain en comptant à partir d'aujourd'hui

    private void setNotification(Context context, int notificationId){

        // The calendar starts at the current time and only the hour, minute and second are reset,
        // so milliseconds remain. Example: a delivery at 10:02 today gives 10:00 today, and adding
        // INTERVAL_DAY below gives 10:00 tomorrow. A delivery at 09:00 also gives tomorrow at
        // 10:00.
        Calendar calendar = Calendar.getInstance();

        // On fixe l'heure de déclenchement à 10h

        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent newIntent = new Intent(context, AlarmReceiverNewUser.class);
        // The extra key matches App.SHARED_PREFERENCES_ACTUAL_NOTIFICATION_NUMBER, but extras play
        // no part in PendingIntent matching.
        newIntent.putExtra("NotificationId", notificationId);

        PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The trigger is today's 10:00 plus one day, so it is always in the future, whatever the
        // time of day when this runs.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //On ajoute 24h afin que la notification se déclenchera 24h plus tard
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, pIntent);
    }
}
