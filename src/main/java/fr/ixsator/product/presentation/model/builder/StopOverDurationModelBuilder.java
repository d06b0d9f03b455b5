package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.StopOverDurationViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;

/**
 * Builds the stop-over duration picker model with the given duration selected.
 */
public interface StopOverDurationModelBuilder {
    StopOverDurationViewModel buildModel(StopOverDurationType selected);
}
