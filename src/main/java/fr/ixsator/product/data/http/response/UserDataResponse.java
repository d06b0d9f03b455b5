/*
 * User record as Gson reads it: id, password, email and a list of group ids.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserDataResponse {

	/**
	 * Gson fills userId from either UserId or Id, so both reply shapes map to this field.
	 */
	@SerializedName(
			value = "UserId",
			alternate = "Id"
	)
	public String userId;

	@SerializedName(value = "Passsword")
	public String password;

	@SerializedName(value = "Email")
	public String email;

	@SerializedName(value = "GroupIds")
	public ArrayList<Integer> groupIds;
}
