/*
 * Fetches two sets of trip points from the provider, one after the other, and publishes one
 * event-bus answer for each. The reply of getTripPoints is answered with a GetAirports answer and
 * the reply of getAllTripPoints with a GetMonitoredStopPoints answer. On success each list is
 * written to the trip-points repository before its answer is posted, so listeners reacting to the
 * answer can read the saved points. A failure of the first fetch does not stop the second, so a
 * run that throws nothing posts two answers, each either a success or an error.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;

import java.util.List;

public class GetAllStationsSchedulesUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final TripPointsRepository tripPointsRepository;

    public GetAllStationsSchedulesUseCase(EventBus eventBus, AnswerFactory answerFactory, TripPointsProvider tripPointsProvider, TripPointsRepository tripPointsRepository) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.tripPointsRepository = tripPointsRepository;
    }

    @Override
    public void execute() {
        GetTripPointsReply airportsReply = tripPointsProvider.getTripPoints();
        if(airportsReply.getStatusCode().isSuccess())
        {
            List<TripPoint> list = airportsReply.getTripPoints();
            // No clearTripPoints call precedes either save here, unlike the around-me use case,
            // which empties the repository before saving.
            tripPointsRepository.saveTripPoints(list);
            GetAirportsAnswer answer = answerFactory.createGetAirportsAnswer(list);
            eventBus.post(answer);
        } else {
            // The error answer carries the provider's status code, so listeners can tell why the
            // first fetch failed.
            GetAirportsErrorAnswer answer = answerFactory.createGetAirportsErrorAnswer(airportsReply.getStatusCode());
            eventBus.post(answer);
        }

        // Runs whether or not the first fetch succeeded; the two fetches do not depend on each
        // other.
        GetTripPointsReply monitoredReply = tripPointsProvider.getAllTripPoints();
        if(monitoredReply.getStatusCode().isSuccess())
        {
            List<TripPoint> list = monitoredReply.getTripPoints();
            tripPointsRepository.saveTripPoints(list);
            GetMonitoredStopPointsAnswer answer = answerFactory.createGetMonitoredStopPointsAnswer(list);
            eventBus.post(answer);
        } else {
            GetMonitoredStopPointsErrorAnswer answer = answerFactory.createGetMonitoredStopPointsErrorAnswer(monitoredReply.getStatusCode());
            eventBus.post(answer);
        }
    }
}
