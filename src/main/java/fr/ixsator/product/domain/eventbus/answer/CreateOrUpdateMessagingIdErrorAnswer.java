package fr.ixsator.product.domain.eventbus.answer;

/**
 * Failure marker with no fields, so no status code reaches subscribers.
 */
public class CreateOrUpdateMessagingIdErrorAnswer {

    // nothing to return, the event itself is the answer
}
