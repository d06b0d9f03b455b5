/*
 * Supplies an UpgradeDatabaseSupervisor by resolving an UpgradeProcessFactory and passing it to
 * ApplicationModule.provideUpgradeDatabaseSupervisor. get() forwards the stored Provider to
 * proxyProvideUpgradeDatabaseSupervisor, which resolves it and calls the static method that
 * rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisor;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory implements Factory<UpgradeDatabaseSupervisor> {
    /**
     * The module instance used by every get() call of this factory.
     */
    private final ApplicationModule module;

    /**
     * Resolved lazily; the UpgradeProcessFactory is only requested when a supervisor is built.
     */
    private final Provider<UpgradeProcessFactory> upgradeProcessFactory;

    public ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory(ApplicationModule module, Provider<UpgradeProcessFactory> upgradeProcessFactory) {
        this.module = module;
        this.upgradeProcessFactory = upgradeProcessFactory;
    }

    /**
     * checkNotNull turns a null module result into a NullPointerException carrying the shown
     * message.
     */
    public static UpgradeDatabaseSupervisor provideUpgradeDatabaseSupervisor(ApplicationModule instance, UpgradeProcessFactory upgradeProcessFactory) {
        return Preconditions.checkNotNull(instance.provideUpgradeDatabaseSupervisor(upgradeProcessFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Asks the Provider exactly once per call before delegating.
     */
    public static UpgradeDatabaseSupervisor proxyProvideUpgradeDatabaseSupervisor(ApplicationModule instance, Provider<UpgradeProcessFactory> upgradeProcessFactory) {
        return provideUpgradeDatabaseSupervisor(instance, upgradeProcessFactory.get());
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory createFactory(ApplicationModule module, Provider<UpgradeProcessFactory> upgradeProcessFactory) {
        return new ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory(module, upgradeProcessFactory);
    }

    /**
     * No caching: each call asks the module for a supervisor again.
     */
    @Override 
    public UpgradeDatabaseSupervisor get() {
        return proxyProvideUpgradeDatabaseSupervisor(module, upgradeProcessFactory);
    }
}
