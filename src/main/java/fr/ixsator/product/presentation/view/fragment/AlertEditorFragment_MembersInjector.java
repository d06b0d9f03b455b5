/*
 * Assigns the presenter, adapter factory and feedback listener factory to the matching
 * package-private fields of AlertEditorFragment, one static method per field. No value is checked,
 * so a null argument is stored as it is.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.infrastructure.listener.factory.FeedbackListenerFactory;
import fr.ixsator.product.presentation.presenter.AlertEditorPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class AlertEditorFragment_MembersInjector {

  public static void injectFeedbackListenerFactory(AlertEditorFragment instance,
      FeedbackListenerFactory feedbackListenerFactory) {
    instance.feedbackListenerFactory = feedbackListenerFactory;
  }


  public static void injectAlertEditorPresenter(AlertEditorFragment instance,
      AlertEditorPresenter alertEditorPresenter) {
    instance.alertEditorPresenter = alertEditorPresenter;
  }


  public static void injectAdapterFactory(AlertEditorFragment instance,
                                          AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

}
