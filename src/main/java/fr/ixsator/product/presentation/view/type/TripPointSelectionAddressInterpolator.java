/*
 * Decides which street-number popup to show for a selected trip point. The decision is based on
 * the point's road length, its road number range and the street number the user typed.
 */
package fr.ixsator.product.presentation.view.type;

import fr.ixsator.product.presentation.model.TripPointViewModel;

import javax.inject.Inject;

public class TripPointSelectionAddressInterpolator {
    /**
     * Holds the point from the latest interpolate call. Both private helpers read it, so they are
     * valid only after interpolate has set it.
     */
    private TripPointViewModel tripPoint;

    @Inject
    public TripPointSelectionAddressInterpolator() {
    }

    private StreetNumberInterpolationType estimatedNumberType() {
        StreetNumberInterpolationType result;
        // Both range ends must be above zero. A range such as 0 to 40 counts as unavailable.
        if (tripPoint.getRoadStartNumber() > 0 && tripPoint.getRoadEndNumber() > 0)
            result = StreetNumberInterpolationType.ESTIMATED_POSITION_AVAILABLE_NUMBER;
        else
            result = StreetNumberInterpolationType.ESTIMATED_POSITION_UNAVAILABLE_NUMBER;
        return result;
    }

    private StreetNumberInterpolationType checkStreetNumberBounds(int streetNumberInt) {
        return streetNumberInt >= tripPoint.getRoadStartNumber() && streetNumberInt <= tripPoint.getRoadEndNumber() ? StreetNumberInterpolationType.DEFAULT_NO_POPUP : StreetNumberInterpolationType.OUT_OF_BOUNDS_STREET_NUMBER;
    }

    public StreetNumberInterpolationType interpolate(TripPointViewModel tripPoint) {
        StreetNumberInterpolationType result;
        this.tripPoint = tripPoint;
        String streetNumber = tripPoint.getStreetNumber();
        boolean hasStreetNumber = !streetNumber.equals("");
        // Text that is not an integer, such as "12b", makes parseInt throw NumberFormatException.
        // A null street number fails earlier, at equals.
        int streetNumberInt = hasStreetNumber ? Integer.parseInt(streetNumber) : 0;
        // Roads of 1000 or less always give DEFAULT_NO_POPUP. On a longer road with a range of 10
        // to 20, "12" gives no popup and "25" gives OUT_OF_BOUNDS_STREET_NUMBER. A blank number
        // falls through to estimatedNumberType.
        result = tripPoint.getRoadLength() > 1000 ? hasStreetNumber ? checkStreetNumberBounds(streetNumberInt) : estimatedNumberType() : StreetNumberInterpolationType.DEFAULT_NO_POPUP;
        return result;
    }
}
