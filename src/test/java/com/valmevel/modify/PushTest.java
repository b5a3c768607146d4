package com.valmevel.modify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Collections;

/** The push server's delivery, played by the host. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static ShadowNotificationManager deliver(String body) {
        // A null body makes the message data-only, carrying just the one data entry.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage("sender", Collections.singletonMap("k", "v"), body));
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void messagePostsItsTextThatOpensTheHomeScreen() {
        Notification notification = deliver("{\"message\": \"New themes\", \"image\": \"x.png\"}").getNotification(0);
        assertEquals("ValmeVelChanger", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New themes", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bodyThatIsNotJsonPostsEmptyTextAndDataOnlyPostsNothing() {
        assertTrue(deliver(null).getAllNotifications().isEmpty());
        // The notification is read by id 0, so the service must post under that id even when the
        // body is not JSON.
        assertEquals("", deliver("plain words").getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tokenRefreshIsLogged() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
