package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;

/**
 * Time selector view. Its only own member reports whether the host is the line details screen.
 */
public interface TripTimeSelectorFragmentView<T extends TripTimeSelectorViewModel>
        extends AppView<T> {

    boolean isHostedByLineDetails();
}
