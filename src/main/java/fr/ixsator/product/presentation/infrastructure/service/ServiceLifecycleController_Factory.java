/*
 * Supplies ServiceLifecycleController objects. create returns one shared factory, while get,
 * newServiceLifecycleController and newInstance each build a fresh controller with its no-argument
 * constructor.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import dagger.internal.Factory;

public final class ServiceLifecycleController_Factory implements Factory<ServiceLifecycleController> {
    /**
     * The factory has no state, so one instance serves every caller.
     */
    private static final ServiceLifecycleController_Factory INSTANCE = new ServiceLifecycleController_Factory();

    public static ServiceLifecycleController newInstance() {
        return new ServiceLifecycleController();
    }

    public static ServiceLifecycleController_Factory create() {
        return INSTANCE;
    }

    @Override public ServiceLifecycleController get() {
        return newServiceLifecycleController();
    }

    public ServiceLifecycleController newServiceLifecycleController() {
        return newInstance();
    }
}
