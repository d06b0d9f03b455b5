/*
 * Data part of a plan reply: the list of themes.
 */
package fr.ixsator.product.data.http.response.plans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPlanDataResponse {

	@SerializedName(value = "Themes")
	public List<ThemeResponse> themes;
}
