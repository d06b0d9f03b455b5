package fr.ixsator.product.domain.eventbus.answer;

/**
 * Success marker with no fields. Pairs with CreateOrUpdateMessagingIdErrorAnswer.
 */
public class CreateOrUpdateMessagingIdAnswer {

    // nothing to return, the event itself is the answer
}
