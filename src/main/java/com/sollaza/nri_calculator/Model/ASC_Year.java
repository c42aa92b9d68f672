/*
 * Gson model for one year record parsed from the server's JSON, where each field is filled from
 * the key named in its annotation and read back through plain getters and setters. The day values
 * arrive as text while the total is a number, so callers convert the string fields themselves.
 */
package com.sollaza.nri_calculator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ASC_Year {

    /**
     * Expose only matters when Gson is built to exclude unannotated fields; every field here
     * carries it, so all are serialized either way.
     */
    @SerializedName("nri_status")
    @Expose
    private String nri_status;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("year")
    @Expose
    private String year;


    @SerializedName("day_to_go")
    @Expose
    private String dayToGo;

    @SerializedName("extra_day")
    @Expose
    private String extraDay;

    /**
     * Held as an int, so a missing key leaves it at 0.
     */
    @SerializedName("total_day")
    @Expose
    private int totalDay;

    /**
     * Starts as null, so getDates can return null when the key is absent and callers must check
     * before iterating.
     */
    @SerializedName("dates")
    @Expose
    private List<My_Date> dates = null;

    public String getNri_status() {
        return nri_status;
    }

    public void setNri_status(String nri_status) {
        this.nri_status = nri_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDayToGo() {
        return dayToGo;
    }

    public void setDayToGo(String dayToGo) {
        this.dayToGo = dayToGo;
    }

    public String getExtraDay() {
        return extraDay;
    }

    public void setExtraDay(String extraDay) {
        this.extraDay = extraDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public List<My_Date> getDates() {
        return dates;
    }

    public void setDates(List<My_Date> dates) {
        this.dates = dates;
    }

}
