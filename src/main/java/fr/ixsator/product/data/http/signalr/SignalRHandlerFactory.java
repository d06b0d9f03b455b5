/*
 * Holds the event bus, JSON parser, answer factory and translators once and hands them to the
 * SignalR message handlers, so hub controllers can obtain handlers without knowing these
 * dependencies. Each create call builds a new instance. The fares handler and timeout also receive
 * a controller callback, while the vehicle handler uses only the shared dependencies.
 */
package fr.ixsator.product.data.http.signalr;

import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.VehicleTranslator;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.json.JsonParser;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler2;

public class SignalRHandlerFactory {

    private final EventBus eventBus;
    private final VehicleTranslator vehicleTranslator;
    private final JsonParser jsonParser;
    private final AnswerFactory answerFactory;
    private final FaresTranslator faresTranslator;

    public SignalRHandlerFactory(EventBus eventBus,
                                 JsonParser jsonParser,
                                 AnswerFactory answerFactory,
                                 VehicleTranslator vehicleTranslator, FaresTranslator faresTranslator) {
        this.eventBus = eventBus;
        this.jsonParser = jsonParser;
        this.answerFactory = answerFactory;
        this.vehicleTranslator = vehicleTranslator;
        this.faresTranslator = faresTranslator;
    }

    public FaresHandler createFaresHandler(FaresHubController.FaresHubControllerCallback callback) {
        return new FaresHandler(eventBus, jsonParser, faresTranslator, answerFactory, callback);
    }

    public FaresTimeout createFaresTimeout(FaresHubController.FaresHubControllerTimeoutCallback callback) {
        return new FaresTimeout(eventBus, callback);
    }

    /**
     * Returned through the two-string handler type that hub proxies register for DataReceived;
     * each call gives a handler with its own position map.
     */
    public SubscriptionHandler2<String, String> createVehicleHandler() {
        return new VehicleHandler(eventBus, jsonParser, vehicleTranslator, answerFactory);
    }
}
