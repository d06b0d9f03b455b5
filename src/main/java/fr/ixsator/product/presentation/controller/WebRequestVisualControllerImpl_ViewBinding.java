/*
 * Connects a WebRequestVisualControllerImpl to a view tree. The constructor looks up each bound
 * view by id, stores it in the target's fields, and attaches click listeners that forward to the
 * target's two handler methods. unbind reverses all of this and may run only once.
 */
package fr.ixsator.product.presentation.controller;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class WebRequestVisualControllerImpl_ViewBinding implements Unbinder {
  private WebRequestVisualControllerImpl target;

  private View noConnectionView;
  private View retryView;

  public WebRequestVisualControllerImpl_ViewBinding(final WebRequestVisualControllerImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another type, so a layout lacking any of these views cannot be bound.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_request__progress, "field 'progressBar'", NestedScrollView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.web_request_no_result_container, "field 'noResult'", NestedScrollView.class);
    target.noConnection = Utils.findRequiredViewAsType(source, R.id.web_request_no_connection_container, "field 'noConnection'", NestedScrollView.class);
    target.noSolution = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_container, "field 'noSolution'", NestedScrollView.class);
    target.serverError = Utils.findRequiredViewAsType(source, R.id.web_request_server_error_container, "field 'serverError'", NestedScrollView.class);
    target.noSolutionText = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_texte_to_display, "field 'noSolutionText'", TextView.class);
    target.noSolutionSubTitle = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_message_to_display, "field 'noSolutionSubTitle'", TextView.class);

    View view;
    // The clicked views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.web_request_no_connection, "method 'onGoToConnectionSettingClicked'");
    noConnectionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap here
    // triggers a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToConnectionSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_request_retry, "method 'retryUseCase'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryUseCase();
      }
    });
  }

  @Override
  public void unbind() {
    WebRequestVisualControllerImpl target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the view tree, and its show methods
    // would fail until the next bind.
    target.progressBar = null;
    target.noResult = null;
    target.noConnection = null;
    target.noSolution = null;
    target.serverError = null;
    target.noSolutionText = null;
    target.noSolutionSubTitle = null;

    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
