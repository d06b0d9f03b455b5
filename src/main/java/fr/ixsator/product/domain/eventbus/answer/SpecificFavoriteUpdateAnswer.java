/*
 * Event-bus answer carrying one trip point after a favorite update, stored unchanged at
 * construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

public class SpecificFavoriteUpdateAnswer {
    private final TripPoint tripPoint;

    public SpecificFavoriteUpdateAnswer(TripPoint tripPoint) {
        this.tripPoint = tripPoint;
    }
}
