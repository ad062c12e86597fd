/*
 * Tests the app's Firebase messaging service without naming its class. The service is found
 * through the package manager as the manifest registers it, built with Robolectric, and fed
 * RemoteMessage objects. A message with a title and body must post one notification that uses the
 * app's channel and opens MainActivity. A message carrying a data entry, even with a title and
 * body, must post nothing, and so must null. Posted notifications are read through the
 * notification manager's Robolectric shadow.
 */
package com.midavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Both fields are built per test, since JUnit 4 makes a new instance of the class for each
     * test method.
     */
    public final Context app = RuntimeEnvironment.getApplication();
    public final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The service the manifest registers for messages, created as Android creates it. */
    public FirebaseMessagingService messagingService() throws Exception {
        // The query resolves the MESSAGING_EVENT action within this package only, so the size
        // check fails on a missing registration or on a second one.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        // asSubclass guards the cast, then Robolectric.setupService creates the service and runs
        // its onCreate.
        Class<? extends Service> service = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
        return (FirebaseMessagingService) Robolectric.setupService(service);
    }

    @Test
    public void notificationMessagePostsANotificationThatOpensTheApp() throws Exception {
        messagingService().onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), "New pages", "Flowers are here"));

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New pages", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Flowers are here", posted.extras.getString(Notification.EXTRA_TEXT));
        // The channel id must equal the string resource, and the channel must already exist on the
        // manager. On Android 8 and later, a notification on a channel that does not exist is not
        // shown.
        assertEquals(R.drawable.ic_notifications, posted.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.notification_channel_color_book), posted.getChannelId());
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        // contentIntent is a PendingIntent. Its shadow keeps the Intent it was made from, and that
        // Intent's component must be MainActivity.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataMessageOrNoMessagePostsNothing() throws Exception {
        FirebaseMessagingService service = messagingService();
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("page", "7"), "Title", "Body"));
        // Null stands for a delivery with nothing in it. The service must return without posting
        // and without throwing.
        service.onMessageReceived(null);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
