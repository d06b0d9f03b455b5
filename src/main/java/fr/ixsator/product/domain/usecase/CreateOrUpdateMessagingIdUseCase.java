/*
 * Asks the messaging controller whether the given messaging id is subscribed and posts a success
 * answer if so, an error answer otherwise.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdErrorAnswer;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;

public class CreateOrUpdateMessagingIdUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final MessagingController messagingController;
    /**
     * Set once at construction and handed as-is to the controller.
     */
    private final String messagingId;

    public CreateOrUpdateMessagingIdUseCase(EventBus eventBus, AnswerFactory answerFactory,
                                            MessagingController messagingController,
                                            String messagingId)
    {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.messagingController = messagingController;
        this.messagingId = messagingId;
    }

    @Override
    public void execute() {

        // isSubscribed is the only call made. Its boolean result alone picks the answer, and
        // neither answer carries the id or a status code.
        if (messagingController.isSubscribed(messagingId)) {
            CreateOrUpdateMessagingIdAnswer answer = answerFactory.createCreateOrUpdateMessagingIdAnswer();
            eventBus.post(answer);
        } else {
            CreateOrUpdateMessagingIdErrorAnswer answer = answerFactory.createCreateOrUpdateMessagingIdErrorAnswer();
            eventBus.post(answer);
        }
    }
}
