/*
 * Fetches the current disruptions from the disruption provider with no stop filter and posts them
 * as a disruption answer, or posts an error answer with the provider's status when the reply is
 * not a success.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DisruptionAnswer;
import fr.ixsator.product.domain.eventbus.answer.DisruptionErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.repository.response.DisruptionReply;

public class GetDisruptionUseCase implements UseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final DisruptionProvider disruptionProvider;

    public GetDisruptionUseCase(EventBus eventBus, AnswerFactory answerFactory, DisruptionProvider disruptionProvider) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.disruptionProvider = disruptionProvider;
    }

    @Override
    public void execute() {

        DisruptionReply getDisruptionReply = disruptionProvider.getDisruptions();
        // The answer types are the same as in the stop-specific disruption use case, so listeners
        // cannot tell the two requests apart by answer type alone.
        if(getDisruptionReply.getStatus().isSuccess()) {
            final DisruptionAnswer answer = answerFactory.createDisruptionAnswer(getDisruptionReply.getDisruptions());
            eventBus.post(answer);
        } else {
            final DisruptionErrorAnswer errorAnswer = answerFactory.createDisruptionErrorAnswer(getDisruptionReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
