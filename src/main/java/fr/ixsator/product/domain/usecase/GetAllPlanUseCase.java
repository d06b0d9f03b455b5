/*
 * Fetches the plans for one section id from the plans provider and posts them, or posts an error
 * answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetPlansAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlansErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.domain.repository.response.PlansReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetAllPlanUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final PlansProvider plansProvider;
    /**
     * Passed unchanged to the provider, with no range check here.
     */
    private final int sectionId;

    public GetAllPlanUseCase(EventBus eventBus, AnswerFactory answerFactory,
                             PlansProvider plansProvider, int sectionId) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.plansProvider = plansProvider;
        this.sectionId = sectionId;
    }

    @Override
    public void execute() {

        PlansReply reply = plansProvider.getPlans(sectionId);

        if (reply.getStatusCode().isSuccess()) {
            // A successful reply with no plans becomes a NO_SOLUTION error, so a GetPlansAnswer
            // from here always carries at least one plan.
            if (reply.getPlans().isEmpty()) {
                GetPlansErrorAnswer answer = answerFactory.createGetPlansErrorAnswer(StatusCodeType.NO_SOLUTION);
                eventBus.post(answer);
            } else {
                GetPlansAnswer answer = answerFactory.createGetPlansAnswer(reply.getPlans());
                eventBus.post(answer);
            }
        } else {
            // Any failing status from the provider is passed through unchanged in the error
            // answer.
            GetPlansErrorAnswer answer = answerFactory.createGetPlansErrorAnswer(reply.getStatusCode());
            eventBus.post(answer);
        }
    }
}
