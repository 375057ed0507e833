/*
 * Turns a reminder broadcast into a visible notification. It first removes the broadcast's id from
 * the set stored in AppSettings. Then, if the user's directions-to-specialists preference allows
 * it, it builds a notification whose text joins a localized prefix with the formatted time in
 * EXTRA_NOTIFICATION. The id and message extras match those that ClinicLocalNotificationManager
 * puts on its alarm intent.
 */
package ru.obvevex.registraturealania.utils.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.StartActivity;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;
import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Создаем уведомление о предстоящем приеме
 * */
public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Logger.d("create notification");
        Logger.d("ID = " + intent.getIntExtra("id", 0));
        // The id is released before the preference check, so a reminder that is not shown still
        // frees its value for addId. A missing id extra reads as 0.
        AppSettings.deleteNotificationId(String.valueOf(intent.getIntExtra("id", 0)));
        // This is a different preference key from the one the push service checks, so the two
        // kinds of notification are switched on and off separately.
        boolean isNotificationEnabled
                = sharedPreferences.getBoolean("notification_directions_to_specialists", true);
        if (isNotificationEnabled) {
            createNotification(context, intent);
        }
    }

    private void createNotification(Context context, Intent intent) {
        String message = intent.getStringExtra(Constants.EXTRA_NOTIFICATION);
        Intent contentIntent = new Intent(context, StartActivity.class);
        // FLAG_ONE_SHOT makes this tap intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, contentIntent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notification_appointment_title))
                .setContentText(String.format("%s %s", context.getString(R.string.notification_appointment_message), message))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NotificationID.getID(), builder.build());
        Logger.d("notification id = " + NotificationID.getID());
    }

}
