/*
 * Header row for the disruption list, holding a title, a count of favourite routes and a
 * view-model type. The shorter constructor sets the count to NO_FAVORITE_ROUTE. The row type comes
 * from the enum constant's ordinal.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.DisruptionViewModelType;

public class DisruptionHeaderViewModel extends DisruptionViewModel {

    public static final int NO_FAVORITE_ROUTE = 0;

    private final String headerTitle;
    private final int favouritesRoutesNumber;
    private final DisruptionViewModelType disruptionViewModelType;

    public DisruptionHeaderViewModel(String headerTitle, int favouritesRoutesNumber, DisruptionViewModelType disruptionViewModelType) {
        this.headerTitle = headerTitle;
        this.favouritesRoutesNumber = favouritesRoutesNumber;
        this.disruptionViewModelType = disruptionViewModelType;
    }

    public DisruptionHeaderViewModel(String headerTitle, DisruptionViewModelType disruptionViewModelType) {
        this.headerTitle = headerTitle;
        this.favouritesRoutesNumber = NO_FAVORITE_ROUTE;
        this.disruptionViewModelType = disruptionViewModelType;
    }

    public int getFavouritesRoutesNumber() {
        return favouritesRoutesNumber;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getType() {
        // Uses the ordinal, so reordering DisruptionViewModelType constants changes the returned
        // values. A null type throws here.
        return disruptionViewModelType.ordinal();
    }
}
