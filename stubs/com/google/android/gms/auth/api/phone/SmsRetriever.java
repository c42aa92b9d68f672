// Stand-in for Google Play services' SMS Retriever (absent here): the device broadcasts the SMS, so starting does nothing.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    public static SmsRetriever getClient(Context context) {
        return new SmsRetriever();
    }

    public void startSmsRetriever() {
    }
}
