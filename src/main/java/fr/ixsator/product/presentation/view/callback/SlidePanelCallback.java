/*
 * Relays a slide offset and a SlidingUpPanelLayout.PanelState as two separate notifications.
 */
package fr.ixsator.product.presentation.view.callback;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public interface SlidePanelCallback {

    void onPanelSlide(float slideOffset);

    void onPanelStateChanged(SlidingUpPanelLayout.PanelState panelState);

}
