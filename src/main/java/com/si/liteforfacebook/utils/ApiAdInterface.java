/*
 * Retrofit service that form-posts the app's package name as the "package" field to api.php and
 * returns the response body untyped.
 */
package com.si.liteforfacebook.utils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiAdInterface {
    @FormUrlEncoded
    @POST("api.php")
    Call<Object> getAll
            (
                    @Field("package") String packageName
            );


}
