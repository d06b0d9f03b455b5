/*
 * Notification payload: an event type string plus the event details object.
 */
package fr.ixsator.product.data.http.response.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationDataResponse {

    @SerializedName(value = "EventType")
    public String type;

    @SerializedName(value = "EventData")
    public NotificationEventDataResponse event;

}
