/*
 * Retrofit description of the backend calls, all sent as GET requests to one script whose fixed f
 * parameter picks the operation, with the other arguments added as query parameters. Each method
 * returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.sollaza.nri_calculator.Rest;

import com.sollaza.nri_calculator.Model.NRI_Responce;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {


    /**
     * The f value in the path is sent alongside the Query arguments, so name and mobile end up in
     * the same query string.
     */
    @GET("nri_api.php?f=send_otp")
    Call<NRI_Responce> send_otp(@Query("name") String name,
                                @Query("mobile") String mobile);

    @GET("nri_api.php?f=verify_otp")
    Call<NRI_Responce> verifyOtp(@Query("mobile") String mobile,
                                 @Query("otp") String otp);

    @GET("nri_api.php?f=get_all_years")
    Call<NRI_Responce> getAllYear();


    @GET("nri_api.php?f=get_user_dates")
    Call<NRI_Responce> get_user_dates(
            @Query("user_id") String user_id);


    /**
     * Every value, including the day count, is passed as text and sent as written, so callers
     * format the dates and numbers before the call.
     */
    @GET("nri_api.php?f=add_users_date")
    Call<NRI_Responce> add_users_date(@Query("from_date") String from_date,
                                      @Query("to_date") String to_date,
                                      @Query("year") String year,
                                      @Query("days") String days,
                                      @Query("user_id") String user_id);


    @GET("nri_api.php?f=delete_date")
    Call<NRI_Responce> delete_date(
            @Query("id") String id);






}
