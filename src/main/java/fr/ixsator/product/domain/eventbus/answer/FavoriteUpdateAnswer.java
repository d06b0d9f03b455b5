package fr.ixsator.product.domain.eventbus.answer;

/**
 * Success marker with no fields. Subscribers get no updated favorites from it.
 */
public class FavoriteUpdateAnswer {

    //nothing to return, the event itself is the answer
}
