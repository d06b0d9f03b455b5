/*
 * Gson fills each language from its own JSON key, and a language missing from the body stays null.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Fixed URLs per language.
 */
public class CommonUrlListResponse {

    @SerializedName(value = "French")
    public CommonUrlListResponseData french;

    @SerializedName(value = "English")
    public CommonUrlListResponseData english;
}
