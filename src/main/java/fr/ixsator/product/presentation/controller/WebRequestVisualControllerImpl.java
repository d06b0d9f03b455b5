/*
 * Switches a web-request screen between five stacked containers: a progress view and four outcome
 * views (no result, no connection, no solution, server error). Each show method makes exactly one
 * container visible and sets the other four to GONE, while hideAll hides every one. The view
 * fields stay null until attachView binds them, so it must run before any show or hide call. Two
 * click handlers are wired at bind time: one opens the network settings, and the other shows
 * progress and asks the registered callback to run the request again.
 */
package fr.ixsator.product.presentation.controller;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;

import javax.inject.Inject;

public class WebRequestVisualControllerImpl implements WebRequestVisualController {

  private final Activity activity;
  private final Navigator navigator;

  @BindView(R.id.web_request__progress)
  NestedScrollView progressBar;
  @BindView(R.id.web_request_no_result_container)
  NestedScrollView noResult;
  @BindView(R.id.web_request_no_connection_container)
  NestedScrollView noConnection;
  @BindView(R.id.web_request_no_solution_container)
  NestedScrollView noSolution;
  @BindView(R.id.web_request_server_error_container)
  NestedScrollView serverError;
  @BindView(R.id.web_request_no_solution_texte_to_display)
  TextView noSolutionText;
  @BindView(R.id.web_request_no_solution_message_to_display)
  TextView noSolutionSubTitle;

  /**
   * retryUseCase calls this without a null check, so setCallback must not be given null.
   */
  private WebRequestVisualControllerCallback callback;

  @Inject
  public WebRequestVisualControllerImpl(
          Activity activity,
          Navigator navigator
  ) {
    this.activity = activity;
    this.navigator = navigator;
    // Starts from the shared EMPTY_WEB_REQUEST_CALLBACK constant so a retry click before
    // setCallback still has an object to call.
    callback = WebRequestVisualControllerCallback.EMPTY_WEB_REQUEST_CALLBACK;
  }

  @Override
  public void attachView(View view) {
    // Binds the annotated fields and both click handlers against the given view, so every
    // referenced id must exist in it.
    ButterKnife.bind(this, view);

    // A freshly attached screen starts in the loading state, the same as showProgress.
    progressBar.setVisibility(View.VISIBLE);
    noResult.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void setCallback(WebRequestVisualControllerCallback callback) {
    this.callback = callback;
  }

  @Override
  public void showNoConnection() {
    noResult.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    noConnection.setVisibility(View.VISIBLE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void showServerError() {
    noResult.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNoSolution() {
    noResult.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.VISIBLE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void hideAll() {
    progressBar.setVisibility(View.GONE);
    noResult.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    noResult.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void showNoSolutionText() {
    progressBar.setVisibility(View.GONE);
    noResult.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.VISIBLE);
    // Unlike showNoSolution, this also overwrites the title with a fixed string resource, and
    // later showNoSolution calls leave that text in place.
    noSolutionText.setText(R.string.web_request_visual_controller__calendar_extension_title);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void showNoResult() {
    noResult.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.GONE);
    serverError.setVisibility(View.GONE);
  }

  @Override
  public void showNoSolutionMessage(SpannableString subTitleFormatted) {
    noResult.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    noConnection.setVisibility(View.GONE);
    noSolution.setVisibility(View.VISIBLE);
    serverError.setVisibility(View.GONE);
    // LinkMovementMethod makes clickable spans inside the formatted subtitle respond to taps;
    // without it, links would render but do nothing.
    noSolutionSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    noSolutionSubTitle.setText(subTitleFormatted);
  }

  @OnClick(R.id.web_request_no_connection)
  public void onGoToConnectionSettingClicked() {
    navigator.navigateToNetworksSettings(activity);
  }

  @OnClick(R.id.web_request_retry)
  public void retryUseCase() {
    // Progress is shown before the callback fires so the screen already reads as loading while the
    // request restarts, and the callback may then switch to another state.
    showProgress();
    callback.onRequestVisualUpdated();
  }

}
