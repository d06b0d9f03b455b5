/*
 * Supplies a UrlParser from ApplicationModule.provideUrlParser, which takes no arguments, so this
 * factory holds only the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;

public final class ApplicationModule_ProvideUrlParserFactory implements Factory<UrlParser> {
    private ApplicationModule module;

    public ApplicationModule_ProvideUrlParserFactory(ApplicationModule module) {
        this.module = module;
    }

    /**
     * Delegates to requireUrlParser, which holds the null check.
     */
    public static UrlParser provideUrlParser(ApplicationModule instance) {
        return requireUrlParser(instance);
    }

    public static UrlParser requireUrlParser(ApplicationModule instance) {
        // Throws a NullPointerException with the shown message if the module returns null.
        return Preconditions.checkNotNull(instance.provideUrlParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module on every invocation.
     */
    @Override 
    public UrlParser get() {
        return provideUrlParser(module);
    }
}
