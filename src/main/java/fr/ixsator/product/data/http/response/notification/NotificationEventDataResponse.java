/*
 * Details of one notification event: timestamp, watchdog ids, a cached plan key with a trip index,
 * delay, arrival point, extra data and title.
 */
package fr.ixsator.product.data.http.response.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationEventDataResponse {

    @SerializedName(value = "TimeStampUtc")
    public String timeStampUtc;

    @SerializedName(value = "WatchdogId")
    public String watchdogId;

    @SerializedName(value = "ScheduledWatchdogId")
    public String scheduledWatchdogId;

    @SerializedName(value = "PlanTripResponseCacheKey")
    public String planTripResponseCacheKey;

    /**
     * Stays 0 when TripIdx is absent, which cannot be told apart from a real 0.
     */
    @SerializedName(value = "TripIdx")
    public int tripIndex;

    /**
     * Delay arrives as a raw string and is not parsed here.
     */
    @SerializedName(value = "Delay")
    public String delay;

    @SerializedName(value = "ArrivalPoint")
    public NotificationTripPointResponse tripPoint;

    @SerializedName(value = "ArrivalTime")
    public String weekDay;

    @SerializedName(value = "ExtraData")
    public String extraData;

    /**
     * Title of the alert shown on the device.
     */
    @SerializedName(value = "Title")
    public String title;

}
