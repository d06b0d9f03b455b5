/*
 * Static setters that assign each of the five @Inject dependencies of GenericWebViewActivity to
 * its field, one per method. They only assign, with no null check and no dependence on the order
 * of calls. GenericWebViewActivity uses eventBus, clickListenerFactory and webViewClientFactory
 * right after its bindViews step, so those fields must be set by then or that code hits null
 * references.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;

public final class GenericWebViewActivity_MembersInjector {
    public static void injectEventBus(GenericWebViewActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectUseCaseFactory(GenericWebViewActivity instance, UseCaseFactory useCaseFactory) {
        instance.useCaseFactory = useCaseFactory;
    }

    public static void injectUseCaseRunner(GenericWebViewActivity instance, UseCaseRunner useCaseRunner) {
        instance.useCaseRunner = useCaseRunner;
    }

    public static void injectClickListenerFactory(GenericWebViewActivity instance, ClickListenerFactory clickListenerFactory) {
        instance.clickListenerFactory = clickListenerFactory;
    }

    public static void injectWebViewClientFactory(GenericWebViewActivity instance, WebViewClientFactory webViewClientFactory) {
        instance.webViewClientFactory = webViewClientFactory;
    }
}
