/*
 * Gson request model that sends a single login under the key "Login".
 */
package fr.ixsator.product.data.http.request;

import com.google.gson.annotations.SerializedName;

public class GetUserRequest {

    public GetUserRequest(String login) {
        this.login = login;
    }

    @SerializedName(value = "Login")
    public String login;
}
