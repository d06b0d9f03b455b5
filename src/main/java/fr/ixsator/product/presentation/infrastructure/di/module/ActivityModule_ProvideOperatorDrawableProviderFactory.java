/*
 * Supplies an OperatorProvider by passing a resolved DrawableProvider and TransitProvidersMapper
 * to ActivityModule.createOperatorProvider and rejecting a null result. get resolves both
 * providers through provideInstance, then provideOperatorDrawableProvider calls the module. create
 * and the constructor only store the references.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import javax.inject.Provider;

public final class ActivityModule_ProvideOperatorDrawableProviderFactory implements Factory<OperatorProvider> {
  private final ActivityModule module;

  private final Provider<DrawableProvider> drawableProviderProvider;

  private final Provider<TransitProvidersMapper> transitProvidersMapperProvider;

  /**
   * No provider is called during construction, so both dependencies may still be unavailable at
   * this point.
   */
  public ActivityModule_ProvideOperatorDrawableProviderFactory(
      ActivityModule module, 
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider) {
    this.module = module;
    this.drawableProviderProvider = drawableProviderProvider;
    this.transitProvidersMapperProvider = transitProvidersMapperProvider;
  }

  @Override
  public OperatorProvider get() {
    return provideInstance(module, drawableProviderProvider, transitProvidersMapperProvider);
  }

  /**
   * The name speaks of a drawable provider, but the method returns an OperatorProvider built by
   * createOperatorProvider from the drawable provider and transit providers mapper, in that order.
   */
  public static OperatorProvider provideOperatorDrawableProvider(
      ActivityModule module, 
      DrawableProvider drawableProvider,
      TransitProvidersMapper transitProvidersMapper) {
    // A null OperatorProvider from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.createOperatorProvider(
            drawableProvider, 
            transitProvidersMapper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The drawable provider is resolved before the mapper; if it throws, the mapper provider is
   * never called.
   */
  public static OperatorProvider provideInstance(
      ActivityModule module, 
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider) {
    return provideOperatorDrawableProvider(
        module, 
        drawableProviderProvider.get(), 
        transitProvidersMapperProvider.get());
  }

  public static ActivityModule_ProvideOperatorDrawableProviderFactory create(
      ActivityModule module, 
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider) {
    return new ActivityModule_ProvideOperatorDrawableProviderFactory(
        module, 
        drawableProviderProvider, 
        transitProvidersMapperProvider);
  }
}
