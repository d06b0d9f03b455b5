/*
 * Dagger factory that takes a WKTParser from its provider on each get() call and builds a new
 * GeometryTranslator with it.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import fr.ixsator.product.data.parser.WKTParser;

import javax.inject.Provider;

public final class GeometryTranslator_Factory implements Factory<GeometryTranslator> {
  private final Provider<WKTParser> parserProvider;

  public GeometryTranslator_Factory(Provider<WKTParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public GeometryTranslator get() {
    return provideInstance(parserProvider);
  }

  public static GeometryTranslator provideInstance(Provider<WKTParser> parserProvider) {
    return new GeometryTranslator(parserProvider.get());
  }

  public static GeometryTranslator_Factory create(Provider<WKTParser> parserProvider) {
    return new GeometryTranslator_Factory(parserProvider);
  }
}
