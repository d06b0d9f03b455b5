/*
 * View click listener that forwards every click, whatever view it comes from, to
 * MainTutorialCallback.onNextClicked.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

import android.view.View;

public class TutorialNextStepClickListener implements View.OnClickListener {

    private final MainTutorialCallback callback;

    public TutorialNextStepClickListener(MainTutorialCallback mainTutorialCallback) {
        callback = mainTutorialCallback;
    }

    @Override
    public void onClick(View v) {
        callback.onNextClicked();
    }
}
