/*
 * One file entry of a theme: id, name and url.
 */
package fr.ixsator.product.data.http.response.plans;

import com.google.gson.annotations.SerializedName;

public class FilesResponse {

	@SerializedName(value = "Id")
	public int fileId;

	@SerializedName(value = "Name")
	public String name;

	@SerializedName(value = "Url")
	public String url;
}
