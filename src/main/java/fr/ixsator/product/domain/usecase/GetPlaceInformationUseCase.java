package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.TaxiInformationReply;

import java.util.List;

/**
 * The {@code GetPlaceInformationUseCase} class is responsible of retrieving informations about places
 */
public class GetPlaceInformationUseCase implements UseCase {

    private final TripPointsProvider tripPointsProvider;
    private final AnswerFactory answerFactory;
    private final EventBus eventBus;
    private final List<TripPoint> tripPoints;

    /**
     * Creates a new {@code GetPlaceInformationUseCase} that will use provided {@link TripPointsProvider} to fetch
     * information.
     * @param tripPointsProvider The provider to fetch the geographical information.
     * @param answerFactory      The {@link AnswerFactory} used to generate answers.
     * @param eventBus           The {@link EventBus} used to notify the presentation layer.
     * @param tripPoints         The tripPoints used to get the TaxI tripPoint type information.
     */
    public GetPlaceInformationUseCase(TripPointsProvider tripPointsProvider,
                                      AnswerFactory answerFactory,
                                      EventBus eventBus,
                                      List<TripPoint> tripPoints) {
        this.tripPointsProvider = tripPointsProvider;
        this.answerFactory = answerFactory;
        this.eventBus = eventBus;
        // The list is kept as given and sent whole in a single request when execute runs.
        this.tripPoints = tripPoints;
    }

    @Override
    public void execute() {

        TaxiInformationReply taxiInformationReply = tripPointsProvider.getTaxiInformation(tripPoints);

        // This reply exposes its status through getStatusCode rather than getStatus.
        if (taxiInformationReply.getStatusCode().isSuccess()) {
            // The taxi information is passed on as returned by the provider.
            eventBus.post(answerFactory.createGetPlaceInformationSuccessAnswer(taxiInformationReply.getTaxiInformation()));
        } else {
            // On failure only the status code is forwarded; the taxi information is not read.
            eventBus.post(answerFactory.createGetPlaceInformationErrorAnswer(taxiInformationReply.getStatusCode()));
        }

    }
}
