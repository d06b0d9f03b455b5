/*
 * Assigns the fragment's presenter, click listener factory and adapter factory from Dagger
 * providers. The constructor only stores the providers. injectMembers asks each provider for a
 * value and passes it to the matching static setter: presenter first, then the click listener
 * factory, then the adapter factory.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.presenter.MapOptionFilterFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

/**
 * The static setters write package-private fields directly, which is why the fragment's injected
 * fields are not private. injectMembers fills each field from its provider.
 */
public final class MapOptionFilterFragment_MembersInjector implements MembersInjector<MapOptionFilterFragment> {
    /**
     * Providers are queried on each injectMembers call, so whether two injected fragments share an
     * instance depends on the provider's scope.
     */
    private final Provider<MapOptionFilterFragmentPresenter> presenterProvider;
    private final Provider<ClickListenerFactory> clickListenerFactoryProvider;
    private final Provider<AdapterFactory> adapterFactoryProvider;

    public MapOptionFilterFragment_MembersInjector(Provider<MapOptionFilterFragmentPresenter> presenterProvider,
                                                   Provider<ClickListenerFactory> clickListenerFactoryProvider,
                                                   Provider<AdapterFactory> adapterFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.clickListenerFactoryProvider = clickListenerFactoryProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
    }

    @Override
    public void injectMembers(MapOptionFilterFragment instance) {
        // A provider that throws stops injection at that point, leaving the later fields unset.
        injectPresenter(instance, presenterProvider.get());
        injectClickListenerFactory(instance, clickListenerFactoryProvider.get());
        injectAdapterFactory(instance, adapterFactoryProvider.get());
    }

    /**
     * Each setter overwrites its field unconditionally, so injecting twice replaces the earlier
     * values.
     */
    public static void injectClickListenerFactory(MapOptionFilterFragment instance, ClickListenerFactory clickListenerFactory) {
        instance.clickListenerFactory = clickListenerFactory;
    }

    public static void injectPresenter(MapOptionFilterFragment instance, MapOptionFilterFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(MapOptionFilterFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }
}
