/*
 * Builds a UserApiHeader from a UserDataReader and a DeviceIdProvider via
 * ApplicationModule.provideUserApiHeader. get() passes the two stored Providers to
 * proxyProvideUserApiHeader. That method resolves them, reader first, and calls the static
 * provideUserApiHeader, which throws on a null result. No header is cached, so each get() call
 * asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserApiHeaderFactory implements Factory<UserApiHeader> {
    private final ApplicationModule module;

    private final Provider<UserDataReader> userDataReader;

    private final Provider<DeviceIdProvider> deviceIdProvider;

    /**
     * Stores the three references; nothing is resolved yet.
     */
    public ApplicationModule_ProvideUserApiHeaderFactory(ApplicationModule module, Provider<UserDataReader> userDataReader, Provider<DeviceIdProvider> deviceIdProvider) {
        this.module = module;
        this.userDataReader = userDataReader;
        this.deviceIdProvider = deviceIdProvider;
    }

    /**
     * The parameter deviceIdProvider1 is the resolved DeviceIdProvider value and is passed to the
     * module as its second argument.
     */
    public static UserApiHeader provideUserApiHeader(ApplicationModule instance, UserDataReader userDataReader, DeviceIdProvider deviceIdProvider1) {
        return Preconditions.checkNotNull(instance.provideUserApiHeader(userDataReader, deviceIdProvider1), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves userDataReader before deviceIdProvider1. An exception from the first stops the
     * second from being asked.
     */
    public static UserApiHeader proxyProvideUserApiHeader(ApplicationModule instance, Provider<UserDataReader> userDataReader, Provider<DeviceIdProvider> deviceIdProvider1) {
        return provideUserApiHeader(instance, userDataReader.get(), deviceIdProvider1.get());
    }

    /**
     * Has the same argument order as the constructor: module, reader, then device id provider.
     */
    public static ApplicationModule_ProvideUserApiHeaderFactory createFactory(ApplicationModule module, Provider<UserDataReader> userDataReader, Provider<DeviceIdProvider> deviceIdProvider) {
        return new ApplicationModule_ProvideUserApiHeaderFactory(module, userDataReader, deviceIdProvider);
    }

    /**
     * Each call resolves both Providers and reaches the module again.
     */
    @Override 
    public UserApiHeader get() {
        return proxyProvideUserApiHeader(module, userDataReader, deviceIdProvider);
    }
}
