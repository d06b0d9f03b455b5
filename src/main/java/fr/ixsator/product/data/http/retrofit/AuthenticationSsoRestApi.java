/*
 * Both methods post a form-encoded body to the same relative path. They differ only in the grant
 * type value and in the credential fields they send.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Token endpoint of the single sign-on server (OAuth2 password and refresh-token grants).
 */
public interface AuthenticationSsoRestApi {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthenticationResponse> token(@Field("grant_type") String grantType, @Field("username") String login,
                                       @Field("password") String password, @Field("scope") String scope);

    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthenticationResponse> refresh(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken,
                                         @Field("scope") String scope);
}
