package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultStatusResponse {

    @SerializedName(value = "Code")
    public String code;

    /**
     * This key is lowercase while "Code" is capitalised; Gson matches names case-sensitively.
     */
    @SerializedName(value = "comment")
    public String comment;

    /**
     * Key under which the server keeps this result; sent back to get the result again.
     */
    @SerializedName(value = "CacheKey")
    public String cacheKey;

}
