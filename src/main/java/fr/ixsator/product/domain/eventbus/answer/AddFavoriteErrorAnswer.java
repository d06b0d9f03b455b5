package fr.ixsator.product.domain.eventbus.answer;

/**
 * Failure counterpart of AddFavoriteAnswer. It carries no status code.
 */
public class AddFavoriteErrorAnswer {
    // nothing to return, the event itself is the answer
}
