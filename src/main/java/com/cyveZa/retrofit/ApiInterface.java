/*
 * Retrofit declaration of the backend calls: fetching the city list, and adding or editing a user
 * address as form posts. Retrofit builds the implementation from these annotations. Each @Field
 * name is the exact form key sent, and both address calls answer with a list of addresses. The
 * edit call differs from add only by also sending userAddressId.
 */
package com.cyveZa.retrofit;

import com.cyveZa.models.CityInfo;
import com.cyveZa.models.UserAddressInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The relative path is resolved against the base URL set in RetrofitBuilder, which Retrofit
     * requires to end with a slash.
     */
    @GET("getCities")
    Call<ArrayList<CityInfo>> getCities();

    /**
     * Keys go into the body in parameter order, e.g. userId=7&firstName=...&primaryAddress=0 as
     * the test expects, and an argument that is null is left out.
     */
    @FormUrlEncoded
    @POST("addUserAddress")
    Call<ArrayList<UserAddressInfo>> addUserAddress(
            @Field("userId") String userId, @Field("firstName") String firstName,
            @Field("country_code") String countryCode, @Field("countryShortName") String countryShortName,
            @Field("mobileNo") String mobileNo, @Field("emailId") String emailId, @Field("address") String address,
            @Field("zipcode") String zipcode, @Field("city") String city, @Field("state") String state,
            @Field("primaryAddress") String primaryAddress);

    @FormUrlEncoded
    @POST("editUserAddress")
    Call<ArrayList<UserAddressInfo>> editUserAddress(
            @Field("userId") String userId, @Field("userAddressId") String userAddressId, @Field("firstName") String firstName,
            @Field("country_code") String countryCode, @Field("countryShortName") String countryShortName,
            @Field("mobileNo") String mobileNo, @Field("emailId") String emailId, @Field("address") String address,
            @Field("zipcode") String zipcode, @Field("city") String city, @Field("state") String state,
            @Field("primaryAddress") String primaryAddress);
}
