/*
 * Turns each DataReceived message from the vehicles hub into a VehicleAnswer posted on the event
 * bus. The JSON payload is parsed into a VehicleResponse, translated to a vehicle and wrapped by
 * the answer factory. Only answers that pass the line-id check are recorded and posted.
 */
package fr.ixsator.product.data.http.signalr;

import fr.ixsator.product.data.http.response.VehicleResponse;
import fr.ixsator.product.data.translator.VehicleTranslator;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.Coordinate;

import java.util.HashMap;
import java.util.Map;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler2;

public class VehicleHandler implements SubscriptionHandler2 {

    private final EventBus eventBus;
    private final VehicleTranslator translator;
    private final JsonParser jsonParser;
    private final AnswerFactory answerFactory;
    /**
     * Latest position per vehicle id; a second message for vehicle 7 replaces the first entry, so
     * the map holds one entry per published vehicle.
     */
    private final Map<Integer, Coordinate> coordinates;

    public VehicleHandler(EventBus eventBus,
                          JsonParser jsonParser,
                          VehicleTranslator translator,
                          AnswerFactory answerFactory) {
        this.eventBus = eventBus;
        this.jsonParser = jsonParser;
        this.translator = translator;
        this.answerFactory = answerFactory;
        coordinates = new HashMap<>();
    }

    /**
     * The operation argument is not used; only the data string is parsed.
     */
    public void handleResponse(String operation, String data) {

        VehicleResponse vehicleResponse = jsonParser.fromJson(data, VehicleResponse.class);

        VehicleAnswer vehicleAnswer = answerFactory.createVehicleAnswer(translator.toVehicle(vehicleResponse));
        // -1 marks a vehicle that must not be published
        if (vehicleAnswer.getVehicle().getLineId() != -1) {
            coordinates.put(vehicleAnswer.getVehicle().getId(), vehicleAnswer.getVehicle().getPosition());
            eventBus.post(vehicleAnswer);
        }
    }

    @Override
    public void run(Object operation, Object data) {
        // The library hands over plain Objects; both must be Strings, or the cast throws
        // ClassCastException before any parsing.
        handleResponse((String) operation, (String) data);
    }
}
