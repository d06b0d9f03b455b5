/*
 * Supplies the okhttp3 Interceptor bound here by calling
 * ApplicationModule.provideUserApiInterceptor, whose name differs from this factory's static
 * method, with an AuthenticationController and a UserApiHeader. get() resolves both Providers in
 * that order and forwards the values. A null return is turned into a NullPointerException, and no
 * instance is kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideUserApiRequestInterceptorFactory implements Factory<Interceptor> {
    private final ApplicationModule module;

    /**
     * Resolved only inside get(), so building the factory does not create an
     * AuthenticationController.
     */
    private final Provider<AuthenticationController> authenticationController;

    /**
     * Also resolved lazily. It comes after the authentication controller in every argument list.
     */
    private final Provider<UserApiHeader> userApiHeader;

    public ApplicationModule_ProvideUserApiRequestInterceptorFactory(ApplicationModule module, Provider<AuthenticationController> authenticationController, Provider<UserApiHeader> userApiHeader) {
        this.module = module;
        this.authenticationController = authenticationController;
        this.userApiHeader = userApiHeader;
    }

    /**
     * Forwards the values to provideUserApiInterceptor and rejects a null return with a
     * NullPointerException carrying the shown message.
     */
    public static Interceptor provideUserApiRequestInterceptor(ApplicationModule instance, AuthenticationController authenticationController, UserApiHeader userApiHeader) {
        return Preconditions.checkNotNull(instance.provideUserApiInterceptor(authenticationController, userApiHeader), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates arguments left to right, so the authentication controller is obtained before
     * the header.
     */
    public static Interceptor proxyProvideUserApiRequestInterceptor(ApplicationModule instance, Provider<AuthenticationController> authenticationController, Provider<UserApiHeader> userApiHeader) {
        return provideUserApiRequestInterceptor(instance, authenticationController.get(), userApiHeader.get());
    }

    /**
     * Static equivalent of the constructor with the same three arguments.
     */
    public static ApplicationModule_ProvideUserApiRequestInterceptorFactory createFactory(ApplicationModule module, Provider<AuthenticationController> authenticationController, Provider<UserApiHeader> userApiHeader) {
        return new ApplicationModule_ProvideUserApiRequestInterceptorFactory(module, authenticationController, userApiHeader);
    }

    /**
     * Every call produces a fresh module invocation; whether the interceptor instance is new
     * depends on the module.
     */
    @Override 
    public Interceptor get() {
        return proxyProvideUserApiRequestInterceptor(module, authenticationController, userApiHeader);
    }
}
