package fr.ixsator.product.presentation.controller;

import android.text.SpannableString;
import android.view.View;

import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;

/**
 * Shows the state panel of a screen's web request (progress, no result, no connection, no
 * solution, server error); the retry button calls back the screen.
 */
public interface WebRequestVisualController {
    void attachView(View view);

    void setCallback(WebRequestVisualControllerCallback callback);

    void showProgress();

    void showNoResult();

    void showNoConnection();

    void showNoSolution();

    void showNoSolutionText();

    void showNoSolutionMessage(SpannableString subTitleFormatted);

    void showServerError();

    void hideAll();
}
