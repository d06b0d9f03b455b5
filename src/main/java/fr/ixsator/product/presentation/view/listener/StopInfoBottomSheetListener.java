/*
 * Single-method callback that reports a float slide offset whenever a sheet moves.
 */
package fr.ixsator.product.presentation.view.listener;

public interface StopInfoBottomSheetListener {
    void onSlide(float slideOffset);
}
