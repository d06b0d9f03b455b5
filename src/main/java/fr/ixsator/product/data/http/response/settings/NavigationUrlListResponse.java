/*
 * Each language holds a list of key/value entries rather than a map, so finding a URL means
 * scanning the list. A missing language stays null.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Navigation menu URLs per language.
 */
public class NavigationUrlListResponse {

    @SerializedName(value = "French")
    public List<UrlResponse> french;

    @SerializedName(value = "English")
    public List<UrlResponse> english;
}
