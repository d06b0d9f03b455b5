package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.StationSchedulesDetail;

import java.util.List;

/**
 * Holds the station schedule details of a request and returns, through getDetails, the list
 * reference given at construction.
 */
public class GetStationSchedulesAnswer {

    /**
     * Package-private and not final, so code in the same package can reach or replace this list
     * directly.
     */
    List<StationSchedulesDetail> details;

    public GetStationSchedulesAnswer(List<StationSchedulesDetail> details) {
        this.details = details;
    }

    public List<StationSchedulesDetail> getDetails() {
        return details;
    }
}
