/*
 * Collects fare results pushed over a SignalR hub for one trip at a time. Each pushed map is
 * re-serialized to JSON, parsed into a FaresResponse, translated into a FaresWithServerMessage and
 * added to a list. Once as many pushes as announced by startTrip have arrived, the list goes to
 * the callback; deliverFares forces delivery early, and publish posts results on the event bus.
 * The key, counters and list are shared state, so reset and startTrip must run before a new trip's
 * pushes arrive.
 */
package fr.ixsator.product.data.http.signalr;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import fr.ixsator.product.data.http.response.FaresResponse;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.FaresWithServerMessage;

import java.util.ArrayList;
import java.util.List;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

public class FaresHandler implements SubscriptionHandler1<LinkedTreeMap> {

    private static String defaultKey = "";
    private final EventBus eventBus;
    private final JsonParser jsonParser;
    private final FaresTranslator faresTranslator;
    private final AnswerFactory answerFactory;
    private final FaresHubController.FaresHubControllerCallback faresCallback;
    /**
     * The trip key and both counters describe the trip in progress; reset returns them to the
     * empty key and zero.
     */
    private String tripKey;
    private int expectedCount;
    private int receivedCount;
    private final List<FaresWithServerMessage> fares;

    public FaresHandler(EventBus eventBus, JsonParser jsonParser, FaresTranslator faresTranslator, AnswerFactory answerFactory, FaresHubController.FaresHubControllerCallback faresCallback) {
        this.eventBus = eventBus;
        this.jsonParser = jsonParser;
        this.faresTranslator = faresTranslator;
        this.answerFactory = answerFactory;
        this.faresCallback = faresCallback;
        tripKey = defaultKey;
        expectedCount = 0;
        receivedCount = 0;
        fares = new ArrayList<>();
    }

    /**
     * Unlike startTrip, reset also clears the collected fares; startTrip alone keeps whatever
     * earlier pushes added.
     */
    public void reset() {
        tripKey = defaultKey;
        receivedCount = 0;
        expectedCount = 0;
        fares.clear();
    }

    public void onPricedTrip(LinkedTreeMap response) {
        // Pushes are counted while receivedCount does not exceed expectedCount. With expectedCount
        // 2, the second push triggers delivery, a third is still counted and added (2 ≤ 2) without
        // delivering, and later ones are dropped. With expectedCount 0 nothing is delivered here.
        if (receivedCount <= expectedCount) {
            receivedCount++;

            // The hub hands over a generic Gson map, so it is turned back into JSON text and
            // parsed into the typed response.
            FaresResponse faresResponse = jsonParser.fromJson(new Gson().toJson(response), FaresResponse.class);
            FaresWithServerMessage faresWithServerMessage = faresTranslator.fromResponse(tripKey, faresResponse);
            // A null translation still counts toward the expected number but adds nothing to the
            // list.
            if (faresWithServerMessage != null) {
                fares.add(faresWithServerMessage);
            }

            if (receivedCount == expectedCount) {
                faresCallback.onFaresReceived(tripKey, fares);
            }
        }
    }

    public void startTrip(String tripKey, int expectedCount) {
        this.tripKey = tripKey;
        this.expectedCount = expectedCount;
        this.receivedCount = 0;
    }

    /**
     * Posts one answer tagged with the current trip key; a null list posts nothing.
     */
    public void publish(List<FaresWithServerMessage> faresWithServerMessages) {
        if (faresWithServerMessages != null) {
            eventBus.post(answerFactory.createFaresAnswer(tripKey, faresWithServerMessages));
        }
    }

    public void deliverFares() {
        faresCallback.onFaresReceived(tripKey, fares);
    }

    @Override
    public void run(LinkedTreeMap response) {
        onPricedTrip(response);
    }

}
