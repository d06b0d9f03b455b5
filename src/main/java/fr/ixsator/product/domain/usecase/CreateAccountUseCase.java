/*
 * Registers a new account through the authentication provider and posts the result. On success the
 * answer carries the same email and password the use case was built with; on failure it carries
 * the provider's status code.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.CreateAccountAnswer;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.repository.response.UserReply;

public class CreateAccountUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final AuthenticationProvider authenticationProvider;
    private final String email;
    private final String password;
    private final boolean optIn;

    public CreateAccountUseCase(EventBus eventBus, AnswerFactory answerFactory,
                                AuthenticationProvider authenticationProvider,
                                String email, String password, boolean optIn)
    {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.authenticationProvider = authenticationProvider;
        this.email = email;
        this.password = password;
        this.optIn = optIn;
    }

    @Override
    public void execute() {
        // optIn is passed straight through, and the reply's status code alone decides which answer
        // is posted.
        UserReply userReply = authenticationProvider.createAccount(email, password, optIn);
        if (userReply.getStatusCode().isSuccess()) {
            // Nothing from the reply beyond its status is used here.
            CreateAccountAnswer answer = answerFactory.createCreateAccountAnswer(email, password);
            eventBus.post(answer);
        } else {
            eventBus.post(answerFactory.createCreateAccountErrorAnswer(userReply.getStatusCode()));
        }
    }

}
