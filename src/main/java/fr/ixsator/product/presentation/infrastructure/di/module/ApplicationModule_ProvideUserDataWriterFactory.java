/*
 * Supplies a UserDataWriter by resolving a DaoFactory and passing it to
 * ApplicationModule.provideUserDataWriter. get() runs through proxyProvideUserDataWriter into the
 * static provideUserDataWriter. That method throws if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.UserDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserDataWriterFactory implements Factory<UserDataWriter> {
    private final ApplicationModule module;

    /**
     * The DaoFactory is requested only when a writer is built, never at construction.
     */
    private final Provider<DaoFactory> daoFactory;

    public ApplicationModule_ProvideUserDataWriterFactory(ApplicationModule module, Provider<DaoFactory> daoFactory) {
        this.module = module;
        this.daoFactory = daoFactory;
    }

    /**
     * A null from the module becomes a NullPointerException carrying the shown message.
     */
    public static UserDataWriter provideUserDataWriter(ApplicationModule instance, DaoFactory daoFactory) {
        return Preconditions.checkNotNull(instance.provideUserDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the DaoFactory once per call, then delegates.
     */
    public static UserDataWriter proxyProvideUserDataWriter(ApplicationModule instance, Provider<DaoFactory> daoFactory) {
        return provideUserDataWriter(instance, daoFactory.get());
    }

    public static ApplicationModule_ProvideUserDataWriterFactory createFactory(ApplicationModule module, Provider<DaoFactory> daoFactory) {
        return new ApplicationModule_ProvideUserDataWriterFactory(module, daoFactory);
    }

    /**
     * Each call asks the module for a writer again.
     */
    @Override 
    public UserDataWriter get() {
        return proxyProvideUserDataWriter(module, daoFactory);
    }
}
