/*
 * Moves the toolbar along with a sliding-up panel and forwards every slide and state change to
 * SlidePanelCallback. While the panel is dragged past the anchor offset, the toolbar is shifted by
 * a translation derived from the overshoot. On reaching COLLAPSED the toolbar returns to 0, and on
 * EXPANDED it takes the last computed translation.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.ixsator.product.presentation.view.callback.SlidePanelCallback;

public class OnPanelCollapsedUpdateMap implements SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Static, so the last translation is shared by every instance of this listener.
     */
    private static float panelTranslation = 0;

    private final Toolbar toolbar;
    private final float anchorOffset;
    private final SlidePanelCallback panelCallback;

    /**
     * setCollapsible is a restricted API on the support Toolbar, hence the lint suppression on the
     * constructor.
     */
    @SuppressLint("RestrictedApi")
    public OnPanelCollapsedUpdateMap(Toolbar toolbar, float anchorOffset, SlidePanelCallback panelCallback) {
        this.toolbar = toolbar;
        this.anchorOffset = anchorOffset;
        this.panelCallback = panelCallback;
        toolbar.setCollapsible(true);
    }

    private static void setPanelTranslation(float offset) {
        OnPanelCollapsedUpdateMap.panelTranslation = offset;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        float offset = anchorOffset - slideOffset;
        // Example: anchorOffset 0.7 and slideOffset 0.8 give offset -0.1, and with a 56-pixel
        // toolbar the translation is -0.1 × 56 × 2 = -11.2, moving the toolbar up. At or below the
        // anchor the stored translation is left unchanged.
        if (offset < 0) {
            setPanelTranslation(offset * toolbar.getHeight() * 2);
            toolbar.setTranslationY(panelTranslation);
        }
        panelCallback.onPanelSlide(slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            toolbar.setTranslationY(0);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            toolbar.setTranslationY(panelTranslation);
        }
        panelCallback.onPanelStateChanged(newState);
    }
}
