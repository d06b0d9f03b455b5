package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * The header row put before the airports or the train stations; the type says which.
 */
public class SingleStationSchedulesHeaderItemViewModel implements SingleStationSchedulesItemViewModel {

    private final StationType type;

    public SingleStationSchedulesHeaderItemViewModel(StationType type) {
        this.type = type;
    }

    @Override
    public StationType getType() {
        return type;
    }
}
