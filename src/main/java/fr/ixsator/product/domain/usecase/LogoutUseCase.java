/*
 * Logs the user out by clearing server-side favorites, the stored user and the stored access
 * token. It then posts a logout answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;

public class LogoutUseCase implements UseCase {

    private final EventBus                  eventBus;
    private final AnswerFactory             answerFactory;
    private final UserRepository            userRepository;
    private final FavoritesServerRepository favoritesServerRepository;
    private final UserPreferences           userPreferences;

    public LogoutUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final UserRepository userRepository,
            final FavoritesServerRepository favoritesServerRepository,
            final UserPreferences userPreferences) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoritesServerRepository = favoritesServerRepository;
        this.userPreferences = userPreferences;
    }

    @Override
    public void execute() {
        // All three clears run before the answer is posted, so listeners reacting to it see the
        // state already cleared.
        favoritesServerRepository.clearFavorites();
        userRepository.clearUser();
        userPreferences.clearAccessToken();
        eventBus.post(answerFactory.createLogOutAnswer());
    }
}
