/*
 * Receives Firebase Cloud Messaging events for the app. A refreshed registration token is stored
 * through AppSettings, and each incoming message's notification body is shown as a system
 * notification that opens StartActivity when tapped. onMessageReceived stores the application
 * context in a field and checks the user's visit-notification preference before calling
 * createNotification, which depends on that field having been set first.
 */
package ru.obvevex.registraturealania.utils.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.StartActivity;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class ClinicFcmListenerService extends FirebaseMessagingService {

    public static final String TYPE_VISIT = "type_visit";

    public static final String RECEPT = "RECEPT";
    public static final String DIRECT = "DIRECT";

    private Context context;

    /**
     * Keeps the token for ActionSetDeviceId, which registers it, and for logout.
     */
    @Override
    public void onNewToken(String token) {
        AppSettings.setDeviceId(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getNotification().getBody();
        context = getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The lookup defaults to true, so a preference key that has never been saved counts as
        // enabled and the notification is shown.
        boolean isNotificationEnabled
                = sharedPreferences.getBoolean("notification_visits_to_doctor", true);
        if (isNotificationEnabled) {
            createNotification(message);
        }
    }

    /**
     * This method reads the context field, so it must run after onMessageReceived has assigned it.
     * Before that, the field is still null.
     */
    public void createNotification(String message) {
        Logger.d("received message = " + message);
        Intent intent = new Intent(context, StartActivity.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and
        // creates a new one for this notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification manager replaces a shown notification that has the same id, so the id
        // from NotificationID decides whether this adds a new entry or overwrites an old one.
        notificationManager.notify(NotificationID.getID(), builder.build());
    }

}
