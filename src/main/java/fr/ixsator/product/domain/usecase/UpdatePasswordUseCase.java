package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.UpdateUserReply;

/**
 * Changes the password on the server. Only after the server confirms the change is the new
 * password stored locally as the token.
 */
public class UpdatePasswordUseCase implements UseCase {
    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final UserRepository userRepository;

    private final UserProvider userProvider;

    private final String currentPassword;

    private final String newPassword;

    public UpdatePasswordUseCase(
            EventBus eventBus,
            AnswerFactory answerFactory,
            UserRepository userRepository,
            UserProvider userProvider,

            String currentPassword,
            String newPassword
    ) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.userProvider = userProvider;

        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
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

        // The default user, checked by identity, or an empty stored user id clears the local user
        // and posts a get-user error without calling the server. A null user id does not match ""
        // and goes on to the server.
        if (user == UserRepository.DEFAULT_USER || "".equals(user.getUserId())) {
            // there is no user or the user id is empty => reset registration
            userRepository.clearUser();

            eventBus.post(answerFactory.createGetUserErrorAnswer());

            return;
        }

        UpdateUserReply reply = userProvider.updateUserWithPassword(
                user,
                currentPassword,
                newPassword
        );

        if (reply.getStatusCode().isSuccess()) {
            boolean updated = reply.getUpdated();

            if (updated) {
                // The local password changes only after the server reports the update, so a failed
                // call keeps the old one.
                userRepository.setPassword(newPassword);
                eventBus.post(answerFactory.createUpdatePasswordAnswer());
            } else {
                // A successful status with updated set to false is still reported as an error,
                // carrying that success status code.
                notifyError(reply);
            }
        } else {
            notifyError(reply);
        }
    }
}
