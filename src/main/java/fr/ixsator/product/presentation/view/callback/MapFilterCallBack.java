/*
 * Listener for a map filter screen: applied with the list of checked filter types, reset, or
 * cancelled.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;

import java.util.List;

public interface MapFilterCallBack {

    void onMapFiltersApplied(List<MapFilterItemType> filtersChecked);

    void onMapFilterReset();
    void onMapFilterCancelled();

}
