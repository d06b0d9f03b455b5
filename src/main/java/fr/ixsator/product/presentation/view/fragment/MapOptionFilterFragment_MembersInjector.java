package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.presenter.MapOptionFilterFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * The static setters write package-private fields directly, which is why the fragment's injected
 * fields are not private. injectMembers passes each field's current value back into that same
 * field.
 */
public final class MapOptionFilterFragment_MembersInjector implements MembersInjector<MapOptionFilterFragment> {

    @Override
    public void injectMembers(MapOptionFilterFragment instance) {
        injectPresenter(instance, instance.presenter);
        injectClickListenerFactory(instance, instance.clickListenerFactory);
        injectAdapterFactory(instance, instance.adapterFactory);
    }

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
