package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * One navigation menu URL, looked up by its key.
 */
public class UrlResponse {

    @SerializedName(value = "Key")
    public String urlKey;

    @SerializedName(value = "Value")
    public String urlValue;
}
