/*
 * Posts a single select-user-location answer on the event bus; it takes no input and touches no
 * repository, leaving any reaction to the answer's listeners.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.SelectUserLocationAnswer;

public class SelectUserLocationUseCase implements UseCase {
    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    public SelectUserLocationUseCase(EventBus eventBus, AnswerFactory answerFactory) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
    }

    @Override
    public void execute() {
        SelectUserLocationAnswer selectUserLocationAnswer = answerFactory.createSelectUserLocationAnswer();
        eventBus.post(selectUserLocationAnswer);
    }
}
