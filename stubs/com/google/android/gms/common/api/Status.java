// Stand-in for Google Play services (absent here): a status carried in the SMS broadcast.
package com.google.android.gms.common.api;

import java.io.Serializable;

public class Status implements Serializable {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
