/*
 * Gson fills each field from the JSON key named in its annotation, and a key that is absent leaves
 * its field null. data carries the year list from get_user_dates and getAllYear, userId the id
 * that verifyOtp returns, and message the text the app shows in toasts.
 */
package com.sollaza.nri_calculator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for every answer of the web service. Status "1" means success.
 */
public class NRI_Responce {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("data")
    @Expose
    private List<ASC_Year> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public List<ASC_Year> getData() {
        return data;
    }
}
