/*
 * Result flag of a user update; it is also false when Result is missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class UpdateUserDataResponse {

	@SerializedName(value = "Result")
	public boolean result;

}
