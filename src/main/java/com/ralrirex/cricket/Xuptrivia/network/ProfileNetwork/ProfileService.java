/*
 * Retrofit endpoints for the trivia player's own profile. Each one takes the user id in the path
 * and the x-auth token as a header. Four of the five return the updated user wrapped in UserObj,
 * and logout returns the raw body.
 */
package com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork;

import com.ralrirex.cricket.Xuptrivia.datamodels.PostReferalObj;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The XUP server calls about the player's own profile.
 */
public interface ProfileService {

    /**
     * Form-encoded, so the name is sent as a form field rather than JSON.
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Call<UserObj> updateName(@Path("id") String id, @Field("name") String name, @Header("x-auth") String xAuth);

    @Multipart
    @PUT("users/{id}/avatar")
    Call<UserObj> uploadImage(@Path("id") String id, @Part MultipartBody.Part avatar, @Header("x-auth") String xAuth);

    @POST("users/{id}/referral")
    Call<UserObj> postReferal(@Path("id") String id, @Body PostReferalObj postReferalObj, @Header("x-auth") String xAuth);

    @POST("users/{id}/use-life")
    Call<UserObj> useLife(@Path("id") String id, @Header("x-auth") String xAuth);

    @POST("users/{id}/logout")
    Call<ResponseBody> logout(@Path("id") String id, @Header("x-auth") String xAuth);
}
