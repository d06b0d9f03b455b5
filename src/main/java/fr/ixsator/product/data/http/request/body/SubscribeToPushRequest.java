package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * Request sent to server
 * to receive push notifications on this device's messaging token.
 */
public class SubscribeToPushRequest {

    @SerializedName(value = "ChannelId")
    public int channelId;

    @SerializedName(value = "Token")
    public String token;

    @SerializedName(value = "UserId")
    public String userId;

    public SubscribeToPushRequest(int channelId, String token, String userId) {
        this.channelId = channelId;
        this.token = token;
        this.userId = userId;
    }
}
