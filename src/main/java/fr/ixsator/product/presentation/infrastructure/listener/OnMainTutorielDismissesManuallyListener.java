package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;

import fr.ixsator.product.presentation.infrastructure.tutorial.MainTutorialCallback;

/**
 * Reacts to a single showcase event and ignores the rest.
 */
public class OnMainTutorielDismissesManuallyListener implements OnShowcaseEventListener {

    private final MainTutorialCallback callback;

    public OnMainTutorielDismissesManuallyListener(MainTutorialCallback callback) {
        this.callback = callback;
    }

    /**
     * Only this event reaches the callback, as onSkipClicked. The hide and show events and blocked touches
     * are ignored.
     */
    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        callback.onSkipClicked();
    }

    @Override
    public void onShowcaseViewHide(ShowcaseView view) {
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
