/*
 * Answer carrying the list of airport trip points given to its constructor, stored as given.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetAirportsAnswer {

    private final List<TripPoint> airports;

    public GetAirportsAnswer(  List<TripPoint> airports ) {
        this.airports = airports;
    }

    public List<TripPoint> getAirports() {
        return airports;
    }
}
