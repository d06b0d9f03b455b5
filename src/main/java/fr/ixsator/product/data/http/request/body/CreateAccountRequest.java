/*
 * Top-level body for account creation. It holds the language under "Lang" and, under "User", a
 * CreateUserRequest built from the same login, password and newsletter flag.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.data.http.request.CreateUserRequest;

public class CreateAccountRequest {

    public CreateAccountRequest(String login, String password, String language, boolean newsletter) {
        this.lang = language;
        this.user = new CreateUserRequest(login, password, newsletter);

    }

    @SerializedName(value = "Lang")
    public String lang;

    @SerializedName(value = "User")
    public CreateUserRequest user;
}
