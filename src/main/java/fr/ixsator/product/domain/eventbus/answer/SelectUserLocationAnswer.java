package fr.ixsator.product.domain.eventbus.answer;

/**
 * Signals that the user location was selected; it carries no data.
 */
public final class SelectUserLocationAnswer {

    public SelectUserLocationAnswer() {
    }
}
