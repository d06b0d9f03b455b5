package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.UpdateUserReply;

/**
 * Changes the user's email on the server. Only after the server confirms the change is the new
 * email stored locally as the login.
 */
public class UpdateUserEmailUseCase implements UseCase {
    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final UserRepository userRepository;

    private final UserProvider userProvider;

    private final String newEmail;

    public UpdateUserEmailUseCase(
        EventBus eventBus,
        AnswerFactory answerFactory,
        UserRepository userRepository,
        UserProvider userProvider,

        String newEmail
    ) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.userProvider = userProvider;

        this.newEmail = newEmail;
    }

    private void notifyError(UpdateUserReply reply) {
        UpdateUserErrorAnswer errorAnswer = answerFactory.createUpdateUserErrorAnswer(
            reply.getStatusCode()
        );
        eventBus.post(errorAnswer);
    }

    @Override
    public void execute() {
        User user = userRepository.getUser();

        // Same guard as for password updates: the default user or an empty stored user id clears
        // the local user, and the server is not called.
        if (user == UserRepository.DEFAULT_USER || "".equals(user.getUserId())) {
            // there is no user or the user id is empty => reset registration
            userRepository.clearUser();

            eventBus.post(answerFactory.createGetUserErrorAnswer());

            return;
        }

        UpdateUserReply reply = userProvider.updateUser(
            user,
            newEmail
        );

        if (reply.getStatusCode().isSuccess()) {
            boolean updated = reply.getUpdated();

            if (updated) {
                // The local address changes only after the server confirms, so a failed update keeps
                // the old one. setUserMail writes the mail column (setUserId writes the user id).
                userRepository.setUserMail(newEmail);

                // updated is always true at this point.
                eventBus.post(answerFactory.createUpdateUserAnswer(
                    updated,
                    newEmail
                ));
            } else {
                // A successful status with updated set to false is still reported as an error with
                // that status code.
                notifyError(reply);
            }
        } else {
            notifyError(reply);
        }
    }
}
