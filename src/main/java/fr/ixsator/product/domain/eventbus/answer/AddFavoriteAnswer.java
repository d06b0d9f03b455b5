package fr.ixsator.product.domain.eventbus.answer;

/**
 * Has no fields, so every instance is interchangeable with any other.
 */
public class AddFavoriteAnswer {
    // nothing to return, the event itself is the answer
}
