/*
 * Gson request model for the user part of account creation, built from a login, a password and a
 * newsletter choice.
 */
package fr.ixsator.product.data.http.request;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.data.http.request.body.SubscriptionRequest;

public class CreateUserRequest {

    public CreateUserRequest(String login, String password, boolean newsletter) {
        this.email = login;
        this.password = password;
        // The login serves as both Email and FirstName, and LastName is a single space.
        this.firstName = login;
        this.lastName = " ";
        // A subscription is created only when newsletter is true; otherwise the field stays null.
        if(newsletter){
            this.subscription = new SubscriptionRequest(newsletter);
        }
    }

    @SerializedName(value = "Email")
    public String email;

    @SerializedName(value = "Password")
    public String password;

    @SerializedName(value = "FirstName")
    public String firstName;

    @SerializedName(value = "LastName")
    public String lastName;

    @SerializedName(value = "Subscription")
    public SubscriptionRequest subscription;

}
