/*
 * Builds an okhttp3 Interceptor for Dagger by handing a UserApiHeader from its provider to
 * ApplicationModule.provideUserSecureApiInterceptor. The static helper makes the call and rejects
 * null, and get feeds it the stored module and provider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.UserApiHeader;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Factory binding the "userSecureApiRequestInterceptor" okhttp3.Interceptor to
 * ApplicationModule.provideUserSecureApiInterceptor.
 */
public final class ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory implements Factory<Interceptor> {
    private final ApplicationModule module;

    /**
     * Held as a Provider, so the header is only fetched when get runs.
     */
    private final Provider<UserApiHeader> userApiHeader;

    public ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory(ApplicationModule module, Provider<UserApiHeader> userApiHeader) {
        this.module = module;
        this.userApiHeader = userApiHeader;
    }

    public static Interceptor provideUserSecureApiRequestInterceptor(ApplicationModule instance, UserApiHeader userApiHeader) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideUserSecureApiInterceptor(userApiHeader), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory create(ApplicationModule module, Provider<UserApiHeader> userApiHeader) {
        return new ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory(module, userApiHeader);
    }

    @Override
    public Interceptor get() {
        // Nothing is cached here, so each get call invokes the module method again.
        return provideUserSecureApiRequestInterceptor(module, userApiHeader.get());
    }
}
