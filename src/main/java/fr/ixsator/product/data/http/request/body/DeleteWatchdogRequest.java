/*
 * Gson body that carries a watchdog id as a string under "WatchdogId".
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class DeleteWatchdogRequest {
    public DeleteWatchdogRequest(String watchdogId) {
        this.watchdogId = watchdogId;
    }

    @SerializedName(value = "WatchdogId")
    public String watchdogId;
}
