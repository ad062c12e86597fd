package com.midavio.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.app.data.BookManager;
import com.midavio.ColorBook;
import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import util.log.Logger;

public class FCMFirebaseMessagingService extends FirebaseMessagingService {

    //region ========================================= Fields =========================================

    // Gson instance used to serialize message payloads for logging.
    public Gson serializer = ColorBook.getInstance().getComponent().gson();

    // BookManager interface instance.
    public BookManager bookManager = ColorBook.getInstance().getComponent().getBookManager();

    //endregion

    //region ======================== Implements FirebaseMessagingService Methods ==============================


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message is ignored silently.
        if (remoteMessage != null) {
            Logger.debug("From: %s", remoteMessage.getFrom());
            Logger.debug("FCM : %s", remoteMessage.toString());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Logger.debug("FCM 1: %s", remoteMessage.getData());
            } else if (remoteMessage.getNotification() != null) { // Check if message contains a notification payload.
                Logger.debug("FCM 2: %s", serializer.toJson(remoteMessage.getNotification()));
                // Only the notification payload path posts a user notification.
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }
        }
    }

    /**
     * Called when a new registration token is generated.
     *
     * @param token The new token.
     */
    @Override
    public void onNewToken(String token) {
        Logger.info("Refreshed token received.");
    }

    //endregion

    //region ====================================== Functions =========================================

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title   FCM notification message title.
     * @param message FCM notification message.
     */
    public final void showNotification(String title, String message) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Current time truncated to int serves as the notification id, so notifications posted in
        // different milliseconds do not replace each other.
        int notificationId = (int) System.currentTimeMillis();

        String channelId = getString(R.string.notification_channel_color_book);

        // Set the notification layout Parameters.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentIntent(createPendingIntent())
                .setSmallIcon(R.drawable.ic_notifications)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setVibrate(null)
                .setOngoing(false);

        // Notification channels exist only from Android O; on older versions the builder's channel
        // id is ignored.
        if (Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
            String channelName = getString(R.string.notification_channel_color_book);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is created without sound, so on O and later the builder's default sound
            // does not play.
            notificationChannel.setSound(null, null);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        // Get an instance of NotificationManager
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // getSystemService may return null; in that case nothing is posted.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Method to create a PendingIntent instance required to show
     * default Android Notification.
     *
     * @return PendingIntent
     */
    public final PendingIntent createPendingIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // This ensures that navigating backward from the Activity leads out of
        // your application to the Home screen.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        // Adds the back stack for the Intent (but not the Intent itself)
        taskStackBuilder.addNextIntent(new Intent(this, MainActivity.class));

        // Adds the Intent that starts the Activity .
        taskStackBuilder.addNextIntent(intent);

        // This defines the Activity to start on click in prompt
        return taskStackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //endregion
}
