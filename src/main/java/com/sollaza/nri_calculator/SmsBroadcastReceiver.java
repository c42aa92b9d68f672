/*
 * LoginActivity registers this receiver for SMS_RETRIEVED broadcasts and sets itself as the
 * listener, which must be set before any broadcast arrives. onReceive reads the Status extra. On
 * success it passes on the first run of four digits in the message, and on timeout it calls
 * onOtpTimeout. Any other status gives no callback.
 */
package com.sollaza.nri_calculator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.sollaza.nri_calculator.interfaces.OtpReceivedInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the 4-digit code from the SMS that the SMS Retriever delivers, or reports its timeout.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private OtpReceivedInterface otpReceiveInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // find matches anywhere in the text, e.g. "Code 58241" gives "5824"; a message with no
            // four digits in a row is ignored.
            Matcher matcher = Pattern.compile("\\d{4}").matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            if (matcher.find()) {
                otpReceiveInterface.onOtpReceived(matcher.group());
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpReceiveInterface.onOtpTimeout();
        }
    }
}
