package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;

/**
 * Authentication State Machine main interface with Run.
 */
public interface AuthenticationProcess {

    /**
     * Runs the current step and moves the state to the next one.
     *
     * @return true if the step succeeded and the machine can go on
     */
    boolean run(AuthenticationState state, UserRepository userRepository,
                FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                UserProvider userProvider, FavoritesServerRepository favoritesServerRepository);
}
