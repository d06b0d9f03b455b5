package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.repository.response.PasswordPoliciesReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * The {@code GetPasswordPoliciesUseCase} class is responsible of requesting password policy informations.
 */
public class GetPasswordPoliciesUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final UserProvider userProvider;

    /**
     * Creates a new {@code GetPasswordPoliciesUseCase}
     *
     * @param eventBus {@link EventBus} used to notify the presentation layer.
     * @param answerFactory {@link AnswerFactory} used to generate answers for the presentation
     * layer.
     * @param userProvider service provider used to interact with server.
     */
    public GetPasswordPoliciesUseCase(EventBus eventBus, AnswerFactory answerFactory, UserProvider userProvider) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userProvider = userProvider;
    }

    @Override
    public void execute() {
        PasswordPoliciesReply reply = userProvider.getPasswordPolicies();
        StatusCodeType statusCodeType = reply.getStatusCode();
        // Only a successful reply posts an answer. On failure nothing is posted, so listeners
        // receive neither policies nor an error status.
        if(statusCodeType.isSuccess()) {
            eventBus.post(answerFactory.createPasswordPoliciesAnswer(reply.getPolicies()));
        }
    }
}
