/*
 * Single-field Gson model that carries the string under the JSON "Name" key.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class CompanyResponse {
    @SerializedName(value = "Name")
    public String name;
}
