/*
 * Gson body that carries a scheduled watchdog id as a string under "WatchdogId".
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class DeleteScheduledWatchdogRequest {
    public DeleteScheduledWatchdogRequest(String watchdogId) {
        this.watchdogId = watchdogId;
    }

    @SerializedName(value = "WatchdogId")
    public String watchdogId;
}
