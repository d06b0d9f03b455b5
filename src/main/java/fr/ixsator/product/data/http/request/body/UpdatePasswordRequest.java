/*
 * Body of the password change call. Gson writes each field under its SerializedName key, so
 * renaming a Java field leaves the JSON unchanged, but editing an annotation changes the key the
 * server receives.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * Request sent to server
 * when user wants to change his password.
 */
public class UpdatePasswordRequest {

    @SerializedName(value = "NewPassword")
    public String newPassword;

    @SerializedName(value = "UserId")
    public String userId;

    @SerializedName(value = "Token")
    public String token;

    public UpdatePasswordRequest(String newPassword, String userId, String token) {
        this.newPassword = newPassword;
        this.userId = userId;
        this.token = token;
    }
}
