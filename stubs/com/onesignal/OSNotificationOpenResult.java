// Stand-in for the OneSignal SDK (not served here): a tapped notification.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
