package fr.ixsator.product.domain.eventbus.answer;

/**
 * Signals that saving a planned trip failed; it carries no data.
 */
public class SavePlannedTripErrorAnswer {
    public SavePlannedTripErrorAnswer() {
    }
}
