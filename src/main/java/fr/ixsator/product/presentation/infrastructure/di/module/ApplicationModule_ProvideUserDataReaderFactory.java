/*
 * Supplies a UserDataReader by resolving a DaoFactory and passing it to
 * ApplicationModule.provideUserDataReader. get() goes through proxyProvideUserDataReader to the
 * static provideUserDataReader. That method throws if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.UserDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserDataReaderFactory implements Factory<UserDataReader> {
    private final ApplicationModule module;

    /**
     * The DaoFactory is only requested when a reader is built, never at construction.
     */
    private final Provider<DaoFactory> daoFactory;

    public ApplicationModule_ProvideUserDataReaderFactory(ApplicationModule module, Provider<DaoFactory> daoFactory) {
        this.module = module;
        this.daoFactory = daoFactory;
    }

    /**
     * checkNotNull makes a null module result fail here with the shown message.
     */
    public static UserDataReader provideUserDataReader(ApplicationModule instance, DaoFactory daoFactory) {
        return Preconditions.checkNotNull(instance.provideUserDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * One Provider lookup per call.
     */
    public static UserDataReader proxyProvideUserDataReader(ApplicationModule instance, Provider<DaoFactory> daoFactory) {
        return provideUserDataReader(instance, daoFactory.get());
    }

    public static ApplicationModule_ProvideUserDataReaderFactory createFactory(ApplicationModule module, Provider<DaoFactory> daoFactory) {
        return new ApplicationModule_ProvideUserDataReaderFactory(module, daoFactory);
    }

    /**
     * No caching; the module is asked on each call.
     */
    @Override 
    public UserDataReader get() {
        return proxyProvideUserDataReader(module, daoFactory);
    }
}
