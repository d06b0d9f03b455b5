/*
 * Drives the push features end to end against the shared test server. It creates and signs in an
 * account, starts the instance-id listener service and waits on the event bus for the messaging-id
 * answer. It then plans a trip on the server and gives MessagingService three push messages for
 * that trip. The Answers subscriber fills a static queue that await polls while idling the main
 * looper, because the use cases run in the background and post their results back. At the end it
 * checks the stored state of two trips and the three notifications that were posted.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.common.eventbus.Subscribe;
import com.google.firebase.messaging.RemoteMessage;

import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdErrorAnswer;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.view.activity.TripSteps;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user's push token reaches the user API when the instance-id event starts its
 * service, and push messages become the notifications and trip updates their payloads name.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();
    /**
     * The queue is static, so the subscriber registered on the app's bus and the test share it.
     */
    private static final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    public static class Answers {
        @Subscribe public void on(CreateOrUpdateMessagingIdAnswer answer) { answers.add(answer); }
        @Subscribe public void on(CreateOrUpdateMessagingIdErrorAnswer answer) { answers.add(answer); }
    }

    @Test
    public void tokenIsRegisteredAndMessagesBecomeNotificationsAndTripUpdates() throws Exception {
        ProductApplication app = (ProductApplication) RuntimeEnvironment.getApplication();
        // A signed-in user: an account on the server, then LoginUseCase's first steps (store, authenticate).
        post("api/account", "{\"User\":{\"Email\":\"rider@example.org\",\"Password\":\"ticket2go1\"}}");
        // The user is stored locally with the same credentials as the server account, then
        // authenticated against the server.
        app.getComponent().getUserRepository().saveUser("rider@example.org", "ticket2go1", null, null, null, new ArrayList<Integer>(), null);
        assertTrue(app.getComponent().getAuthenticationController().authenticate("rider@example.org", "ticket2go1").getStatus().isSuccess());
        // The subscriber is registered before the service starts, so the answer the service
        // triggers is not missed.
        app.getComponent().getEventBus().register(new Answers());

        // Starting the service with the instance-id action sends the token, and the result comes
        // back through the bus.
        Robolectric.buildService(FirebaseInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertTrue(await(answers::poll) instanceof CreateOrUpdateMessagingIdAnswer);

        // The Message field of the plan-trip answer holds the key that the push payloads refer to.
        String tripKey = new com.google.gson.JsonParser().parse(post("api/plantrip",
                "{\"Departure\":{\"TypePoint\":4,\"IdPoint\":1001},\"Arrival\":{\"TypePoint\":4,\"IdPoint\":1005}}")).getAsJsonObject().get("Message").getAsString();
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // Trip indexes 0, 1 and 2 name three trips under one key; the first two messages use event
        // types that the app handles.
        service.onMessageReceived(message("TripCanceled", tripKey, 0, null));
        service.onMessageReceived(message("TripModified", tripKey, 1, null));
        // An event type this app does not know: only the message's own notification part is shown.
        service.onMessageReceived(message("TripRerouted", tripKey, 2, "Network news"));

        // Each trip is stored in the background, so await polls the repository until it returns
        // the trip.
        PlannedTrip cancelled = await(() -> app.getComponent().getPersistentPlannedTripRepository().findByServerTripId(new ServerTripId(tripKey, 0)));
        assertEquals(TripStateType.TRIP_CANCELLED_STATE, cancelled.getState());
        PlannedTrip modified = await(() -> app.getComponent().getPersistentPlannedTripRepository().findByServerTripId(new ServerTripId(tripKey, 1)));
        // A modified trip keeps the default state; only the cancelled one changes state.
        assertEquals(TripStateType.TRIP_DEFAULT_STATE, modified.getState());
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // Each of the three messages posts exactly one notification.
        assertEquals(3, shown.size());
        assertTrue(shown.toString(), shown.contains("Trip cancelled title Universite | Trip cancelled message"));
        // The text shows the hours and minutes of ArrivalTime.
        assertTrue(shown.toString(), shown.contains("Trip modified title Universite | Trip modified message 08:15"));
        assertTrue(shown.toString(), shown.contains("Network news | Lines change tonight"));
    }

    private static RemoteMessage message(String eventType, String tripKey, int tripIndex, String notificationTitle) {
        Bundle data = new Bundle();
        // The payload goes under the key default, the key the notification translator reads; the
        // trip key and index identify the trip, and both watchdog ids are new on each call.
        data.putString("default", "{\"EventType\":\"" + eventType + "\",\"EventData\":{\"PlanTripResponseCacheKey\":\"" + tripKey
                + "\",\"TripIdx\":" + tripIndex + ",\"WatchdogId\":\"" + UUID.randomUUID() + "\",\"ScheduledWatchdogId\":\"" + UUID.randomUUID()
                + "\",\"ArrivalPoint\":{\"Id\":1005,\"PointType\":\"Stop_Place\",\"Name\":\"Universite\",\"LocalityName\":\"Centre\","
                + "\"Latitude\":46.16,\"Longitude\":-1.15},\"ArrivalTime\":\"2026-12-14T08:15:00\",\"Title\":\"Your trip\"}}");
        if (notificationTitle != null) {
            // These gcm.n keys give the RemoteMessage a notification part with this title and
            // body.
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", notificationTitle);
            data.putString("gcm.n.body", "Lines change tonight");
        }
        return new RemoteMessage(data);
    }

    /** Runs the main looper until the value is there (background use cases post to it). */
    private static <T> T await(Callable<T> value) throws Exception {
        // Tries at most 200 rounds, 50 ms apart, which is about ten seconds, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing came");
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.get().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        StringBuilder body = new StringBuilder();
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Reads one char at a time until read returns -1 at the end of the stream.
            for (int c; (c = in.read()) >= 0; ) {
                body.append((char) c);
            }
        }
        return body.toString();
    }
}
