package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.ODScheduleTripEntity;

/**
 * Reports the clicked trip of an origin-destination schedule as its entity.
 */
public interface ODScheduleTripClickedCallback {

    /**
     * called when a trip is clicked in an OD's schedule
     */
    void onODScheduleTripClicked(ODScheduleTripEntity odScheduleTripEntity);

}
