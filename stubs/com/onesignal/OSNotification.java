// Stand-in for the OneSignal SDK (not served here): a notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
