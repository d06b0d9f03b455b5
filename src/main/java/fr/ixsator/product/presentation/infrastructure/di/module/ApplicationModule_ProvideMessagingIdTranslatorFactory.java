/*
 * Supplies a MessagingIdTranslator from the module's provideMessagingIdTranslator, which takes no
 * arguments; the factory holds only the module and calls it on each get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.translator.MessagingIdTranslator;

public final class ApplicationModule_ProvideMessagingIdTranslatorFactory
    implements Factory<MessagingIdTranslator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMessagingIdTranslatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MessagingIdTranslator get() {
    return provideMessagingIdTranslator(module);
  }

  public static ApplicationModule_ProvideMessagingIdTranslatorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideMessagingIdTranslatorFactory(module);
  }

  public static MessagingIdTranslator provideInstance(ApplicationModule module) {
    return provideMessagingIdTranslator(module);
  }

  public static MessagingIdTranslator provideMessagingIdTranslator(ApplicationModule instance) {
    // The translator is one of the inputs of the MessagingRegistrationRepository factory; a null
    // from the module throws a NullPointerException here rather than further along.
    return Preconditions.checkNotNull(
        instance.provideMessagingIdTranslator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
