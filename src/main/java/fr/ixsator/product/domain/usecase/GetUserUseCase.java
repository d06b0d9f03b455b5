/*
 * Loads the stored user and answers on the event bus, either with the stored copy or with a copy
 * refreshed from the remote provider. execute reads the repository first. The DEFAULT_USER
 * sentinel means no user is stored, so the repository is cleared and a plain error answer is
 * posted. Otherwise refreshRemotely chooses between publishing the stored user directly and
 * fetchUserWithCredentials. That method calls the provider, may recheck authentication after a
 * 401, and on success publishes and saves the server's user. Each path through execute posts
 * exactly one answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetUserAnswer;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.UserReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.ErrorContextType;

import java.util.Date;

public class GetUserUseCase implements UseCase {

    private final EventBus                  eventBus;
    private final AnswerFactory             answerFactory;
    private final UserRepository            userRepository;
    private final UserProvider              userProvider;
    private final UserPreferences           userPreferences;
    private final AuthenticationController authenticationController;
    /**
     * Fixed at construction: true sends execute to the provider, false publishes the stored user
     * without any remote call.
     */
    private final boolean                   refreshRemotely;

    public GetUserUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final UserRepository userRepository,
            final UserProvider userProvider,
            final UserPreferences userPreferences,
            final AuthenticationController authenticationController,
            final boolean refreshRemotely) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.userProvider = userProvider;
        this.userPreferences = userPreferences;
        this.authenticationController = authenticationController;
        this.refreshRemotely = refreshRemotely;
    }

    /**
     * Posts the answer before writing to preferences, and stores the user's id through
     * setAccessToken.
     */
    private void publishUser(final User user) {
        final GetUserAnswer userAnswer = answerFactory.createGetUserAnswer(user);
        eventBus.post(userAnswer);
        userPreferences.setAccessToken(user.getUserId());
    }

    private void fetchUserWithCredentials(final User user,
                                          final String password,
                                          final String accessToken,
                                          final String refreshToken,
                                          final Date tokenExpiryDate) {
        // The first provider call uses the stored credentials, and its reply drives every branch
        // below.
        UserReply reply = userProvider.getUser(
                user.getEmail(), password, accessToken, refreshToken, tokenExpiryDate);
        boolean isAuthenticationOk = false;
        int retriesCount = 0;
        // On 401, try to re-authenticate up to three times
        while (isAuthenticationOk == false && reply.getStatusCode().getHttpCode() == 401 && retriesCount < 3) {
            // The reply is not fetched again inside this loop, so the 401 test stays the same on
            // each pass. The loop stops once isAuthenticated returns true or after three calls.
            // For example, false, false, true ends after the third call with isAuthenticationOk
            // true.
            isAuthenticationOk = authenticationController.isAuthenticated();
            ++retriesCount;
        }
        // The provider is asked again only after authentication is confirmed, and that reply
        // replaces the first one. When the first reply was not a 401, the loop never ran and the
        // first reply stands.
        if (isAuthenticationOk == true) {
            reply = userProvider.getUser(
                    user.getEmail(), password, accessToken, refreshToken, tokenExpiryDate);
        }
        // The server copy carries the server-side id. It is published first and then saved with
        // all its fields, replacing the stored user.
        if (reply.getStatusCode().isSuccess() == true) {
            final User userWithServerId = reply.getUser();
            publishUser(userWithServerId);

            userRepository.saveUser(
                    userWithServerId.getEmail(),
                    userWithServerId.getPassword(),
                    userWithServerId.getUserId(),
                    userWithServerId.getAccessToken(),
                    userWithServerId.getRefreshToken(),
                    userWithServerId.getGroupIds(),
                    userWithServerId.getTokenExpiryDate());
        } else if (reply.getStatusCode() == StatusCodeType.NETWORK_ISSUE) {
            // A network failure is answered with the locally stored user instead of an error, and
            // nothing is saved.
            eventBus.post(answerFactory.createGetUserAnswer(user));
        } else if (isAuthenticationOk == false && reply.getStatusCode().getHttpCode() == 401) {
            // Reached only when the 401 remained and no authentication check succeeded. The true
            // flag separates this case from the other failures, which pass false.
            eventBus.post(answerFactory.createGetUserErrorAnswer(
                    reply.getStatusCode(),
                    ErrorContextType.FROM_GET_USER.isFavoriteRelated(),
                    true));
        } else {
            eventBus.post(answerFactory.createGetUserErrorAnswer(
                    reply.getStatusCode(),
                    ErrorContextType.FROM_GET_USER.isFavoriteRelated(),
                    false));
        }
    }

    @Override
    public void execute() {
        final User user = userRepository.getUser();
        final String password = user.getPassword();
        final String accessToken = user.getAccessToken();
        final String refreshToken = user.getRefreshToken();
        final Date tokenExpiryDate = user.getTokenExpiryDate();
        // This is an identity comparison, so only the sentinel instance itself counts as "no
        // user".
        if (user != UserRepository.DEFAULT_USER) {
            if (refreshRemotely == true) {
                fetchUserWithCredentials(user, password, accessToken, refreshToken, tokenExpiryDate);
            } else {
                publishUser(user);
            }
        } else {
            // The repository is cleared before the no-argument error answer is posted.
            userRepository.clearUser();
            eventBus.post(answerFactory.createGetUserErrorAnswer());
        }
    }

}
