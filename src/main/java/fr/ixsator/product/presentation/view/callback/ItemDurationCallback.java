/*
 * Listener that receives the StopOverDurationType the user selected.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;

public interface ItemDurationCallback {

    void onDurationSelected(StopOverDurationType stopOverDurationType);
}
