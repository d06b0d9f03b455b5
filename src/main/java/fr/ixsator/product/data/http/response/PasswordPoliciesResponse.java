/*
 * Gson envelope whose Data object is read into a String-to-String map, plus a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PasswordPoliciesResponse {

	@SerializedName(value="Data")
	public HashMap<String, String> policies;
	@SerializedName(value="StatusCode")
	public int statusCode;
}
