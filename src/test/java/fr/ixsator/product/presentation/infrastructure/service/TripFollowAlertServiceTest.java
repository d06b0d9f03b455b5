/*
 * Checks the get-off alert that the trip-follow service builds: when it becomes due and the
 * notification it shows. Before each test the service is created under Robolectric, and its lead
 * time is read from an integer resource. Every expected value is derived from that lead time, so
 * the tests still hold if the resource changes. Each test builds the alert through the service's
 * own factory. The helper busAtStopIn supplies a one-stop journey whose passing time lies a chosen
 * number of seconds from now. The server rule is a class rule, so one instance serves both tests.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripSectionArrivalAlert;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripSectionArrivalAlertData;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.JourneyStopHour;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.view.activity.TripSteps;

import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trip-follow alert service's get-off alert: due its lead time before the ride's bus
 * reaches the stop where the user gets off, then shown as a notification naming that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class TripFollowAlertServiceTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();
    private final GeoLocalizablePoint stop = new GeoLocalizablePointBuilder(1006, "Universite", 45.184, 5.752).build();
    private TripFollowAlertService service;
    private long leadSeconds;

    @Before
    public void createService() {
        service = Robolectric.buildService(TripFollowAlertService.class).create().get();
        // The lead is in seconds. The delay checks below compare against it directly.
        leadSeconds = service.getResources().getInteger(R.integer.trip_follow_alert_delay);
    }

    @Test
    public void getOffAlertIsDueItsLeadTimeBeforeTheBusReachesTheStop() {
        IncomingTripSectionArrivalAlert alert = alert();
        // For example, with a lead of 300 s, a bus due in 600 s gives a delay of 300. The delta of
        // 2 absorbs the time that passes between building the passing date and computing the
        // delay.
        assertEquals(600 - leadSeconds, alert.computeDelay(busAtStopIn(600)), 2);
        // The bus is 20 s inside the lead window, so the alert is due at once: a delay of 0.
        assertEquals(0, alert.computeDelay(busAtStopIn(leadSeconds - 20)));
        // The bus passed a minute ago, so the result is -1 rather than a negative wait.
        assertEquals(-1, alert.computeDelay(busAtStopIn(-60)));
    }

    @Test
    public void dueAlertShowsGetOffNotification() {
        // Posting the alert on the service's event bus makes the service show it. The notification
        // is then looked up under id 42 in the shadow notification manager.
        service.eventBus.post(alert());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(42);
        String content = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // The text must name the stop and the lead in whole minutes, for example 300 s gives "5".
        // The last condition keeps the check meaningful: a lead under 60 s would give 0 minutes.
        assertTrue(content, content.contains("Universite") && content.contains(String.valueOf(leadSeconds / 60)) && leadSeconds / 60 > 0);
    }

    /** The alert the service makes for a followed ride of journey 42 getting off at Universite. */
    private IncomingTripSectionArrivalAlert alert() {
        return service.alertFactory.createIncomingTripSectionArrivalAlert("42", stop, 1, 1, "Universite", leadSeconds);
    }

    /** Journey 42's hours as the line-hours web service gives them: it reaches the stop in this many seconds. */
    private IncomingTripSectionArrivalAlertData busAtStopIn(long seconds) {
        TripPoint point = new TripPoint.TripPointBuilder(TripPointType.PHYSICAL_STOP).setGeoPoint(stop).build();
        // The passing time is now plus seconds × 1000 ms. Negative seconds put it in the past.
        NextPassingTimeHours time = new NextPassingTimeHours(new Date(System.currentTimeMillis() + seconds * 1000), "", true, null);
        // The single stop is the alert's stop, and the journey id 42 matches the "42" given to the
        // factory.
        Journey journey = new Journey(42, null, Collections.singletonList(new JourneyStopHour(point, time)), "A", 0, 1, "Parc des Sports", 42, true, false);
        return new IncomingTripSectionArrivalAlertData(journey);
    }
}
