// Stand-in for the OneSignal SDK (not served here): what the tap did.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
    public String actionID;
}
