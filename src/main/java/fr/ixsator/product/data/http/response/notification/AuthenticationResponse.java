/*
 * Login reply: status code, the user record, an access token with its expires_in count, and a
 * refresh token.
 */
package fr.ixsator.product.data.http.response.notification;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.data.http.response.UserDataResponse;

public class AuthenticationResponse {

    @SerializedName(value = "StatusCode")
    public int statusCode;

    @SerializedName(value = "Data")
    public UserDataResponse data;

    @SerializedName(value = "access_token")
    public String accessToken;

    /**
     * Stays 0 if expires_in is absent from the reply.
     */
    @SerializedName(value = "expires_in")
    public int expiresIn;

    @SerializedName(value = "refresh_token")
    public String refreshToken;

}
