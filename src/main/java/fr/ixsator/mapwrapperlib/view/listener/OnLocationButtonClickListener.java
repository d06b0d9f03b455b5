/*
 * Handles a location button click and returns a boolean result; the NO_OP implementation returns
 * false on every call.
 */
package fr.ixsator.mapwrapperlib.view.listener;

public interface OnLocationButtonClickListener {

    OnLocationButtonClickListener NO_OP = new OnLocationButtonClickListener() {
        @Override
        public boolean onLocationButtonClick() {
            return false;
        }
    };

    boolean onLocationButtonClick();
}
