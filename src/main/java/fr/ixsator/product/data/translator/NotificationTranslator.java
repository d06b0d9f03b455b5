/*
 * Turns push notification parameters into NotificationData. The JSON under the "default" key is
 * parsed into a response object. Its event's trip point is converted by TripPointTranslator and
 * its weekDay string is parsed as an ISO 8601 date. Those values and the remaining event fields go
 * to the NotificationData constructor.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.notification.NotificationDataResponse;
import fr.ixsator.product.data.http.response.notification.NotificationEventDataResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.NotificationData;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

public class NotificationTranslator {

    private final JsonParser jsonParser;
    private final TripPointTranslator tripPointTranslator;
    private final DateTimeManager dateTimeManager;

    @Inject
    public NotificationTranslator(JsonParser jsonParser, TripPointTranslator tripPointTranslator, DateTimeManager dateTimeManager) {
        this.jsonParser = jsonParser;
        this.tripPointTranslator = tripPointTranslator;
        this.dateTimeManager = dateTimeManager;

    }

    /**
     * Returns null when the map is null, empty or lacks "default", when the JSON parser returns
     * null, or when the parsed type or event is missing. The other event fields are passed through
     * without checks.
     */
    public NotificationData toNotificationData(Map<String, String> notificationParameters) {
        if (notificationParameters != null && notificationParameters.size() > 0 && notificationParameters.containsKey("default")) {
            String jsonNotificationData = notificationParameters.get("default");
            NotificationDataResponse notificationData = jsonParser.fromJson(jsonNotificationData, NotificationDataResponse.class);
            if (notificationData != null && notificationData.type != null && notificationData.event != null) {
                NotificationEventDataResponse notificationEventData = notificationData.event;
                TripPoint tripPoint = tripPointTranslator.fromNotificationResponse(notificationEventData.tripPoint);
                Date date = dateTimeManager.parseIso8601(notificationEventData.weekDay);
                return new NotificationData(notificationData.type, notificationEventData.planTripResponseCacheKey, notificationEventData.tripIndex, tripPoint, date, notificationEventData.title, notificationEventData.watchdogId, notificationEventData.scheduledWatchdogId);
            }
        }

        return null;
    }
}
