/*
 * Produces a TypedValueWrapper by resolving the Context Provider and passing the value to
 * ApplicationModule.provideTypedValueWrapper. A null result from the module is turned into a
 * NullPointerException, and no instance is kept between get() calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.unit.TypedValueWrapper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTypedValueWrapperFactory implements Factory<TypedValueWrapper> {
    private final ApplicationModule module;

    private final Provider<Context> context;

    /**
     * Keeps the Provider rather than a Context, so the Context is only fetched when get() runs.
     */
    public ApplicationModule_ProvideTypedValueWrapperFactory(ApplicationModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    /**
     * Throws a NullPointerException with the shown message if the module returns null.
     */
    public static TypedValueWrapper provideTypedValueWrapper(ApplicationModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideTypedValueWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TypedValueWrapper proxyProvideTypedValueWrapper(ApplicationModule instance, Provider<Context> context) {
        return provideTypedValueWrapper(instance, context.get());
    }

    public static ApplicationModule_ProvideTypedValueWrapperFactory createFactory(ApplicationModule module, Provider<Context> context) {
        return new ApplicationModule_ProvideTypedValueWrapperFactory(module, context);
    }

    /**
     * Resolves the Context again on every call.
     */
    @Override 
    public TypedValueWrapper get() {
        return proxyProvideTypedValueWrapper(module, context);
    }
}
