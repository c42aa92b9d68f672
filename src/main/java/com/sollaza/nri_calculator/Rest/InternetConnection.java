/*
 * Reports whether the device currently has any active network, with no check that it reaches the
 * internet.
 */
package com.sollaza.nri_calculator.Rest;

import android.content.Context;
import android.net.ConnectivityManager;

public class InternetConnection {


    public static boolean checkConnection(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() != null;
    }
}
