/*
 * Supplies an AlgoliaParser by handing an HtmlTagRemover to
 * ApplicationModule.provideAlgoliaParser. get() calls provideInstance, which resolves the
 * HtmlTagRemover from its provider, and that calls proxyProvideAlgoliaParser, which invokes the
 * module and checks for null. No parser is cached here, so each get() queries the provider again
 * and calls the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.html.HtmlTagRemover;
import fr.ixsator.product.data.parser.AlgoliaParser;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlgoliaParserFactory
        implements Factory<AlgoliaParser> {
  private final ApplicationModule module;

  /**
   * Resolved lazily inside provideInstance rather than in the constructor, so the HtmlTagRemover
   * is created only when a parser is requested.
   */
  private final Provider<HtmlTagRemover> htmlTagRemoverProvider;

  public ApplicationModule_ProvideAlgoliaParserFactory(
      ApplicationModule module, Provider<HtmlTagRemover> htmlTagRemoverProvider) {
    this.module = module;
    this.htmlTagRemoverProvider = htmlTagRemoverProvider;
  }

  @Override
  public AlgoliaParser get() {
    return provideInstance(module, htmlTagRemoverProvider);
  }

  public static AlgoliaParser provideInstance(
      ApplicationModule module, Provider<HtmlTagRemover> htmlTagRemoverProvider) {
    return proxyProvideAlgoliaParser(module, htmlTagRemoverProvider.get());
  }

  public static ApplicationModule_ProvideAlgoliaParserFactory create(
      ApplicationModule module, Provider<HtmlTagRemover> htmlTagRemoverProvider) {
    return new ApplicationModule_ProvideAlgoliaParserFactory(module, htmlTagRemoverProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static AlgoliaParser proxyProvideAlgoliaParser(
      ApplicationModule instance, HtmlTagRemover htmlTagRemover) {
    return Preconditions.checkNotNull(
        instance.provideAlgoliaParser(htmlTagRemover),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
