/*
 * Requests the current traffic disruptions from the provider and posts one answer. It posts a
 * success answer with the disruptions when the status is a success, and otherwise an error answer
 * with that status.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.repository.response.TrafficDisruptionReply;

/**
 * Gets traffic disruptions
 */
public class GetTrafficDisruptionUseCase implements UseCase {

    private final EventBus eventBus;

    private final DisruptionProvider disruptionProvider;

    private final AnswerFactory answerFactory;

    public GetTrafficDisruptionUseCase(EventBus eventBus, DisruptionProvider disruptionProvider, AnswerFactory answerFactory) {
        this.eventBus = eventBus;
        this.disruptionProvider = disruptionProvider;
        this.answerFactory = answerFactory;
    }

    @Override
    public void execute() {
        TrafficDisruptionReply trafficDisruptionReply = disruptionProvider.getTrafficDisruptions();
        // The same status object decides the branch and, on failure, is passed into the error
        // answer.
        if (trafficDisruptionReply.getStatusCode().isSuccess()) {
            eventBus.post(answerFactory.createTrafficDisruptionSuccessAnswer(trafficDisruptionReply.getTrafficDisruptions()));
        } else {
            eventBus.post(answerFactory.createTrafficDisruptionErrorAnswer(trafficDisruptionReply.getStatusCode()));
        }
    }
}
