package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;

import fr.ixsator.product.presentation.view.callback.OnShareMyPositionSnackbarDismissedManuallyCallback;

/**
 * Reacts to a single showcase event and ignores the rest.
 */
public class OnShareMyPositionSnackbarDismissedManuallyListener implements OnShowcaseEventListener {

    private final OnShareMyPositionSnackbarDismissedManuallyCallback callback;

    public OnShareMyPositionSnackbarDismissedManuallyListener(OnShareMyPositionSnackbarDismissedManuallyCallback callback) {
        this.callback = callback;
    }

    /**
     * Only this event is forwarded, as onSnackbarDismissed. The hide and show events and blocked touches do
     * nothing here.
     */
    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        callback.onSnackbarDismissed();
    }

    @Override
    public void onShowcaseViewHide(ShowcaseView showcaseView) {
        //Nothing to do.
    }

    @Override
    public void onShowcaseViewShow(ShowcaseView showcaseView) {
        //Nothing to do.
    }

    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {
        //Nothing to do.
    }
}
