/*
 * Handles a tapped OneSignal notification by stopping a timer handed in by the caller and opening
 * SplaceActivity. A failure in that work still opens the same activity.
 */
package com.sollaza.nri_calculator.Rest;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.sollaza.nri_calculator.SplaceActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    Context activity;
    CountDownTimer  countDownTimer;

    /**
     * Both references are kept so the callback can use them later, when a notification is tapped.
     */
    public ExampleNotificationOpenedHandler(Context activity, CountDownTimer  countDownTimer) {
        this.activity = activity;
        this.countDownTimer = countDownTimer;
    }


    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        try {
            // Runs first so the timer's onFinish no longer fires once the user has opened the
            // notification.
            countDownTimer.cancel();
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;


            Intent iv = new Intent(activity,SplaceActivity.class);
            activity.startActivity(iv);

            // Only button taps are logged; a plain tap on the notification body just opens the
            // activity.
            if (actionType == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

        }catch (Exception e){
            // Any exception above, such as a null timer or payload, still lands the user on
            // SplaceActivity.
            Intent iv = new Intent(activity,SplaceActivity.class);
            activity.startActivity(iv);
        }
    }
}
