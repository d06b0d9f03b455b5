/*
 * Runs login-time synchronization as an enum state machine. The steps go INIT, GET_USER,
 * ADD_LOCAL_FAVORITE, GET_FAVORITE, then FINISH_SUCCESS, and any failure jumps to FINISH_ERROR.
 * Each run writes its successor into the shared AuthenticationState and returns true only when the
 * step succeeded. The two FINISH steps return false and leave the state alone, so repeating run
 * while it returns true ends on either of them. Steps share data through the repositories:
 * GET_USER stores the server user id, and later steps use it for every favorite call.
 * ADD_LOCAL_FAVORITE empties the local favorites, and GET_FAVORITE refills the server favorites.
 */
package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.repository.response.UserReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.FavoriteType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @brief Authentication State Machine.
 */
public enum AuthenticationStateMachine implements AuthenticationProcess {
    /**
     * Performs no I/O; it only moves to GET_USER and returns true.
     */
    INIT {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {

            state.setStateMachine(GET_USER);
            return true;
        }
    },
    /**
     * Fetches the stored user from the server through userProvider.getUser. It goes to
     * ADD_LOCAL_FAVORITE only if the reply status is a success.
     */
    GET_USER {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {
            boolean success = false;

            User user = userRepository.getUser();

            String password = user.getPassword();
            String accessToken = user.getAccessToken();
            String refreshToken = user.getRefreshToken();
            Date tokenExpiryDate = user.getTokenExpiryDate();

            // Defaults to FINISH_ERROR, so both a missing stored user and an unsuccessful reply
            // end the machine.
            AuthenticationStateMachine nextState = FINISH_ERROR;

            // This is a reference comparison against the DEFAULT_USER sentinel, so only that exact
            // instance counts as having no user.
            if (user != UserRepository.DEFAULT_USER) {
                UserReply userReply = userProvider.getUser(
                        user.getEmail(),
                        password,
                        accessToken,
                        refreshToken,
                        tokenExpiryDate
                );

                if (userReply.getStatusCode().isSuccess()) {
                    success = true;
                    nextState = ADD_LOCAL_FAVORITE;

                    // Later steps pass user.getUserId() as the credential for every favorite
                    // call.
                    userRepository.setUserId(userReply.getUser().getUserId());
                }
            }

            state.setStateMachine(nextState);
            return success;
        }
    },
    /**
     * Uploads the local favorites to the server in a fixed order: trip points, then lines, then
     * trips. The whole upload stops at the first NETWORK_ISSUE reply.
     */
    ADD_LOCAL_FAVORITE {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {
            boolean success = false;

            User user = userRepository.getUser();

            if (user != UserRepository.DEFAULT_USER) {
                // We send the local favorites to the server
                boolean networkIssues = false;
                Favorites currentFavorites = favoritesLocalRepository.getFavorites();

                // TripPoint
                for (TripPoint currentTripPoint : currentFavorites.getTripPoints()) {
                    int id = currentTripPoint.getGeoPoint().getId();
                    FavoriteType type = currentTripPoint.getFavorite().getFavoriteType();
                    String name = currentTripPoint.getGeoPoint().getName();
                    double latitude = currentTripPoint.getGeoPoint().getLatitude();
                    double longitude = currentTripPoint.getGeoPoint().getLongitude();

                    StatusCodeType tripPointStatus;
                    // ADDRESS favorites are sent with their name and coordinates through
                    // addFavoriteAtLocation. Every other trip point type is sent by type and geo
                    // point id only.
                    if (type == FavoriteType.ADDRESS) {
                        tripPointStatus = favoriteProvider.addFavoriteAtLocation(
                                user.getUserId(),
                                type,
                                id,
                                name,
                                latitude,
                                longitude
                        ).getStatus();
                    } else {
                        tripPointStatus = favoriteProvider.addFavorite(user.getUserId(), type, id).getStatus();
                    }

                    // Only NETWORK_ISSUE counts as a failure. Any other status, error or not, lets
                    // the upload continue with the next favorite.
                    networkIssues = tripPointStatus == StatusCodeType.NETWORK_ISSUE;

                    if (networkIssues) {
                        break;
                    }
                }

                // Once a network issue has occurred, the line and trip groups are skipped
                // entirely.
                if (!networkIssues) {
                    //Lines
                    for (Line currentLine : currentFavorites.getLines()) {
                        int id = currentLine.getId();

                        networkIssues = favoriteProvider.addFavorite(user.getUserId(), FavoriteType.LINE, id)
                                .getStatus() == StatusCodeType.NETWORK_ISSUE;

                        if (networkIssues) {
                            break;
                        }
                    }
                }

                if (!networkIssues) {
                    // Trips
                    for (Trip currentTrip : currentFavorites.getTrips()) {
                        FavoriteType type = FavoriteType.ITINERARY;

                        networkIssues = favoriteProvider.addTripFavorite(user.getUserId(), type, currentTrip)
                                .getStatus() == StatusCodeType.NETWORK_ISSUE;

                        if (networkIssues) {
                            break;
                        }
                    }
                }

                success = !networkIssues;

                // Local favorites are cleared only when no network issue occurred. After a failure
                // they stay in the local repository and the machine goes to FINISH_ERROR.
                if (success) {
                    favoritesLocalRepository.clearFavorites();
                }
            }

            state.setStateMachine(success ? GET_FAVORITE : FINISH_ERROR);
            return success;
        }
    },
    /**
     * Fetches the user's favorites and specific favorites from the server, merges the trip points,
     * and replaces the server favorites repository with the result.
     */
    GET_FAVORITE {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {
            boolean success;

            User user = userRepository.getUser();

            if (user != UserRepository.DEFAULT_USER) {
                // Then we get favorites for the user on the server
                FavoriteReply favoriteReply = favoriteProvider.getFavorite(user.getUserId());
                // A bad mail or password reply, or a NOT_FOUND reply, clears the stored user and
                // fails the step.
                if (favoriteReply.getStatus() == StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD ||
                        favoriteReply.getStatus() == StatusCodeType.NOT_FOUND) {
                    userRepository.clearUser();
                    success = false;
                } else {
                    SpecificFavoriteReply specificFavoriteReply = favoriteProvider.getSpecificFavorite(user.getUserId());
                    List<TripPoint> tripPoints = new ArrayList<>();

                    // A HashSet merges the specific favorites with the ordinary trip points.
                    // Duplicates are dropped according to TripPoint equals and hashCode, and the
                    // resulting list has no defined order.
                    Set<TripPoint> tripPointSet = new HashSet<>();

                    // Specific favorites are merged in only when their reply succeeded and is
                    // non-empty. The ordinary trip points are always added.
                    if (specificFavoriteReply.getStatusCode().isSuccess() && !specificFavoriteReply.getFavorites().isEmpty()) {
                        tripPointSet.addAll(specificFavoriteReply.getFavorites());
                    }

                    tripPointSet.addAll(favoriteReply.getTripPoints());

                    tripPoints.addAll(tripPointSet);

                    List<Line> lines = favoriteReply.getLines();
                    List<Trip> trips = favoriteReply.getTrips();
                    StatusCodeType statusCodeType = favoriteReply.getStatus();

                    // The repository is replaced only on a success or NO_SOLUTION status. Any
                    // other status leaves it unchanged, yet the step still reports success below.
                    if (statusCodeType.isSuccess() || statusCodeType == StatusCodeType.NO_SOLUTION) {
                        favoritesServerRepository.clearFavorites();
                        favoritesServerRepository.replaceFavorites(trips, lines, tripPoints);
                    }

                    success = true;
                }
            } else {
                success = false;
            }

            // A false result here comes from either the sentinel user or the credential/not-found
            // branch above.
            state.setStateMachine(success ? FINISH_SUCCESS : FINISH_ERROR);
            return success;
        }
    },

    /**
     * Terminal step: it keeps the current state and returns false, so nothing runs after it.
     */
    FINISH_SUCCESS {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {
            return false;
        }
    },
    /**
     * Terminal step for every failure path. Like FINISH_SUCCESS, it changes no state and returns
     * false.
     */
    FINISH_ERROR {
        @Override
        public boolean run(AuthenticationState state, UserRepository userRepository,
                           FavoritesLocalRepository favoritesLocalRepository, FavoriteProvider favoriteProvider,
                           UserProvider userProvider, FavoritesServerRepository favoritesServerRepository) {
            return false;
        }
    };
}
