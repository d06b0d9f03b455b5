/*
 * One theme in a plan reply, with its id, name and list of file entries.
 */
package fr.ixsator.product.data.http.response.plans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeResponse {

	@SerializedName(value = "Id")
	public int themeId;

	@SerializedName(value = "Name")
	public String name;

	@SerializedName(value = "Files")
	public List<FilesResponse> files;
}
