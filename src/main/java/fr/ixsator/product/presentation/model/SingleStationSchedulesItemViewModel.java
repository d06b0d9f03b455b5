package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * One row of the all-stations schedules list, a header or a station; its type picks the row
 * layout.
 */
public interface SingleStationSchedulesItemViewModel {
    StationType getType();
}
