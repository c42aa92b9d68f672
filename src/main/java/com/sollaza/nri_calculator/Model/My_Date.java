package com.sollaza.nri_calculator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one stored travel date range. All values are strings, as the adapters show them.
 */
public class My_Date {

    @SerializedName("id")
    @Expose
    private String dateId;

    @SerializedName("from_date")
    @Expose
    private String fromDate;

    @SerializedName("to_date")
    @Expose
    private String toDate;

    @SerializedName("days")
    @Expose
    private String days;

    public String getDateId() {
        return dateId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getDays() {
        return days;
    }
}
