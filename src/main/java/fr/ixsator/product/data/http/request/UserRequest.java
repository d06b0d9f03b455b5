/*
 * Gson request model for a user, filled from a login, a password, an access token and notification
 * ids.
 */
package fr.ixsator.product.data.http.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRequest {

    public UserRequest(String login, String password, String accessToken, ArrayList<Integer> notificationIds) {
        this.email = login;
        this.password = password;
        // As in CreateUserRequest, the login is reused as FirstName and LastName is a single
        // space.
        this.firstName = login;
        this.lastName = " ";
        // The access token must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; for example, "42" gives a UserId of 42.
        this.userId = Integer.parseInt(accessToken);
        this.groupIds = notificationIds;
    }

    @SerializedName(value = "Email")
    public String email;

    @SerializedName(value = "Password")
    public String password;

    @SerializedName(value = "FirstName")
    public String firstName;

    @SerializedName(value = "LastName")
    public String lastName;

    @SerializedName(value = "UserId")
    public int userId;

    @SerializedName(value = "GroupIds")
    public ArrayList<Integer> groupIds;
}
