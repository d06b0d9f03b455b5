package fr.ixsator.product.presentation.view.controller;

/**
 * Which of the home and work favorites the user has filled. The ordinal is written to parcels, so
 * the order must not change.
 */
public enum UserProfileFavoriteState {
    NO_FAVORITE,
    HOME_FAVORITE_FILLED,
    WORK_FAVORITE_FILLED,
    ALL_FAVORITES_FILLED
}
