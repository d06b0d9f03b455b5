/*
 * Builds a WebViewClientFactory for Dagger from a url String held as a Provider. get() passes the
 * provider to provideWebViewClientFactory, which resolves the string and calls the proxy. The
 * proxy calls ActivityModule.createWebViewClientFactory with it and throws if the module returns
 * null. The url is requested again on every get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewClientFactoryFactory implements Factory<WebViewClientFactory> {
  private ActivityModule module;

  /**
   * The Provider of String supplies the url handed to createWebViewClientFactory; this class does
   * not inspect or validate the value.
   */
  private Provider<String> urlProvider;

  public ActivityModule_ProvideWebViewClientFactoryFactory(ActivityModule module,
      Provider<String> urlProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
  }

  @Override
  public WebViewClientFactory get() {
    return provideWebViewClientFactory(module, urlProvider);
  }

  public static ActivityModule_ProvideWebViewClientFactoryFactory create(ActivityModule module,
      Provider<String> urlProvider) {
    return new ActivityModule_ProvideWebViewClientFactoryFactory(module, urlProvider);
  }

  public static WebViewClientFactory provideWebViewClientFactory(ActivityModule module,
      Provider<String> urlProvider) {
    // The url is read at the moment get() runs, so a provider that returns different strings over
    // time yields factories built with different urls.
    return proxyProvideWebViewClientFactory(module, urlProvider.get());
  }

  public static WebViewClientFactory proxyProvideWebViewClientFactory(ActivityModule instance,
      String url) {
    // Only the returned WebViewClientFactory is null-checked; the url reaches the module exactly
    // as the provider returned it.
    return Preconditions.checkNotNull(instance.createWebViewClientFactory(url), "Cannot return null from a non-@Nullable @Provides me"
        + "thod");
  }
}
