/*
 * Logs a user in with a login and password. execute clears the stored user, saves a provisional
 * user holding the new credentials and DEFAULT_USER's other fields, then authenticates through the
 * controller. On success, handleAuthentication drives an authentication state machine, whose run
 * steps receive the repositories and providers. Ending in FINISH_SUCCESS leads to a LoginAnswer,
 * and any other ending leads to a NETWORK_ISSUE login error. Every failure posts an error answer
 * and clears the stored user.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LoginAnswer;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationState;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationStateImpl;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationStateMachine;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.AuthenticationReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class LoginUseCase implements UseCase {

    private final EventBus                  eventBus;
    private final AnswerFactory             answerFactory;
    private final AuthenticationController  authenticationController;
    private final UserRepository            userRepository;
    private final FavoritesServerRepository favoritesServerRepository;
    /**
     * Created once at INIT in the constructor and advanced only by the machine's run steps.
     * Because it is never reset, a second execute on the same instance starts from the state the
     * first one left.
     */
    private final AuthenticationState       authenticationState;
    private final FavoritesLocalRepository  favoritesLocalRepository;
    private final FavoriteProvider          favoriteProvider;
    private final MessagingController       messagingController;
    private final WatchdogController        watchdogController;
    private final UserPreferences           userPreferences;
    private final UserProvider              userProvider;
    private final String                    login;
    private final String                    password;

    public LoginUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final AuthenticationController authenticationController,
            final UserRepository userRepository,
            final FavoritesLocalRepository favoritesLocalRepository,
            final FavoriteProvider favoriteProvider,
            final MessagingController messagingController,
            final WatchdogController watchdogController,
            final UserPreferences userPreferences,
            final UserProvider userProvider,
            final String login,
            final String password,
            final FavoritesServerRepository favoritesServerRepository) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.authenticationController = authenticationController;
        this.userRepository = userRepository;
        this.favoritesServerRepository = favoritesServerRepository;
        this.authenticationState = new AuthenticationStateImpl(AuthenticationStateMachine.INIT);
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.favoriteProvider = favoriteProvider;
        this.messagingController = messagingController;
        this.watchdogController = watchdogController;
        this.userPreferences = userPreferences;
        this.userProvider = userProvider;
        this.login = login;
        this.password = password;
    }

    private void handleAuthentication(final AuthenticationReply accessReply) {

        // The machine runs before the user is read, so currentUser reflects any changes the steps
        // made to the repository.
        final boolean success  = runAuthStateMachine(authenticationState);
        final User currentUser = userRepository.getUser();
        if (success == true) {
            // Messaging availability is read before the watchdog is deleted and the trip follow
            // tip is marked dismissed, and it is reported in the answer.
            final boolean messagingRegistrationDone = messagingController.isAvailable();

            // Runs only after the messaging flag has been captured.
            watchdogController.deleteWatchdog(currentUser);

            userPreferences.dismissTripFollowTip();

            final LoginAnswer answer = answerFactory.createLoginAnswer(messagingRegistrationDone);
            eventBus.post(answer);
        } else {
            // Any machine outcome other than FINISH_SUCCESS is reported as NETWORK_ISSUE,
            // whichever step stopped it.
            publishFailure(new AuthenticationReply(StatusCodeType.NETWORK_ISSUE));
        }
    }

    // Steps through the state machine until a step reports that it is done
    private boolean runAuthStateMachine(final AuthenticationState authenticationState) {
        // run does all the work and returns true while steps remain. There is no step limit,
        // so a state that keeps returning true never exits.
        while (authenticationState.getStateMachine().run(
                authenticationState, userRepository, favoritesLocalRepository, favoriteProvider, userProvider, favoritesServerRepository) == true);
        // Identity comparison of the final machine state with FINISH_SUCCESS.
        return authenticationState.getStateMachine() == AuthenticationStateMachine.FINISH_SUCCESS;
    }

    /**
     * Posts the error with the reply's status first, then clears the stored user.
     */
    private void publishFailure(final AuthenticationReply accessReply) {
        eventBus.post(answerFactory.createLoginErrorAnswer(accessReply.getStatus()));
        userRepository.clearUser();
    }

    @Override
    public void execute() {
        // Clearing first drops any previous user's tokens and groups. The saveUser below stores
        // the new credentials with default id, tokens, groups and expiry, so later steps work with
        // a provisional user.
        userRepository.clearUser();
        userRepository.saveUser(
                login,
                password,
                UserRepository.DEFAULT_USER.getUserId(),
                UserRepository.DEFAULT_USER.getAccessToken(),
                UserRepository.DEFAULT_USER.getRefreshToken(),
                UserRepository.DEFAULT_USER.getGroupIds(),
                UserRepository.DEFAULT_USER.getTokenExpiryDate());

        final AuthenticationReply accessReply = authenticationController.authenticate(login, password);
        if (accessReply.getStatus().isSuccess() == true) {
            handleAuthentication(accessReply);
        } else {
            // The user is cleared here and again inside publishFailure, once before and once after
            // the error is posted.
            userRepository.clearUser();
            publishFailure(accessReply);
        }
    }
}
