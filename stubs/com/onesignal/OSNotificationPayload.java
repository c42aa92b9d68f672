// Stand-in for the OneSignal SDK (not served here): a notification's payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
