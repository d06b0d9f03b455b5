/*
 * Loads real-time line hours for one vehicle journey of a line, direction and date, and posts them
 * on the event bus. It then turns each returned journey into a section-arrival alert. The answer
 * is posted first and the alerts are published after it, on success and on failure alike, and
 * sendArrivalAlerts skips a null journey list.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripSectionArrivalAlertData;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;

import java.util.List;

public class GetJourneyByIdUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final AlertDataFactory alertDataFactory;
    private final AlertController alertController;
    private final int lineId;
    private final int direction;
    /**
     * Kept as a string and passed to the provider as given.
     */
    private final String vehicleJourneyId;
    private final String date;

    public GetJourneyByIdUseCase(
            EventBus eventBus,
            AnswerFactory answerFactory,
            LineProvider lineProvider,
            AlertDataFactory alertDataFactory,
            AlertController alertController,
            int lineId,
            int direction,
            String vehicleJourneyId,
            String date) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.alertDataFactory = alertDataFactory;
        this.alertController = alertController;
        this.lineId = lineId;
        this.direction = direction;
        this.vehicleJourneyId = vehicleJourneyId;
        this.date = date;
    }

    /**
     * Creates one alert data object per journey, in list order, and hands each to the alert
     * controller as soon as it is created; a null or empty list publishes nothing.
     */
    private void sendArrivalAlerts(List<Journey> journeys) {
        if(journeys != null) {
            for (Journey journey : journeys) {
                IncomingTripSectionArrivalAlertData sectionArrivalAlertData = alertDataFactory.createSectionArrivalData(journey);
                alertController.publishAlertData(sectionArrivalAlertData);
            }
        }
    }

    @Override
    public void execute() {

        // The "RealTime" argument is sent as a fixed string on every request from this use case.
        final GetLineHoursReply getLineHoursReply = lineProvider.getLineHoursForVehicleJourney(lineId, direction, date, vehicleJourneyId, "RealTime");

        if(getLineHoursReply.getStatus().isSuccess()) {
            final GetLineHoursAnswer answer = answerFactory.createGetLineHoursAnswer(direction, getLineHoursReply.getTripPoints(), getLineHoursReply.getJourneys());
            eventBus.post(answer);
        } else {
            // The error answer carries the direction so listeners can match it to their request.
            final GetLineHoursErrorAnswer errorAnswer = answerFactory.createGetLineHoursErrorAnswer(direction, getLineHoursReply.getStatus());
            eventBus.post(errorAnswer);
        }

        // Runs after either answer, so alerts are published from whatever journeys the reply
        // holds, even when its status is an error.
        sendArrivalAlerts(getLineHoursReply.getJourneys());
    }
}
