/*
 * Two static setters store the web view client factory and presenter into a
 * PositionSharingWebViewActivity's fields; both must be set before onCreate uses them right after
 * injection.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;
import fr.ixsator.product.presentation.presenter.PositionSharingPresenter;

public final class PositionSharingWebViewActivity_MembersInjector {
   public static void injectWebViewClientFactory(PositionSharingWebViewActivity instance, WebViewClientFactory webViewClientFactory)
   {
      instance.webViewClientFactory = webViewClientFactory;
   }
   
   public static void injectPresenter(PositionSharingWebViewActivity instance, PositionSharingPresenter presenter)
   {
      instance.presenter = presenter;
   }
}
