/*
 * Success result of a place information request. It carries a list of taxi information entries,
 * and getTaxiInformations returns the list reference given at construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.TaxiInformation;

import java.util.List;

public class GetPlaceInformationSuccessAnswer {
    private final List<TaxiInformation> taxiInformations;

    public GetPlaceInformationSuccessAnswer(final List<TaxiInformation> taxiInformations) {
        this.taxiInformations = taxiInformations;
    }

    public List<TaxiInformation> getTaxiInformations() {
        return taxiInformations;
    }
}
