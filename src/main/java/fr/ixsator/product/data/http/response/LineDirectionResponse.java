/*
 * Pairs an int direction with its name, both read by Gson from capitalised keys.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LineDirectionResponse {
    @SerializedName(value = "Direction")
    public int direction;

    @SerializedName(value = "Name")
    public String name;
}
