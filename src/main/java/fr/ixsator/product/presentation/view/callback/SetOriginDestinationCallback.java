/*
 * Declares no methods; its constant is an empty anonymous implementation.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SetOriginDestinationCallback {

    SetOriginDestinationCallback EMPTY_SET_ORIGIN_DESTINATION_CALLBACK = new SetOriginDestinationCallback() {
    };

}
