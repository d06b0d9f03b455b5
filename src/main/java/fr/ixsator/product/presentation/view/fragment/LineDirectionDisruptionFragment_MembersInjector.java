package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class LineDirectionDisruptionFragment_MembersInjector implements MembersInjector<LineDirectionDisruptionFragment> {
    public static void injectAdapterFactory(LineDirectionDisruptionFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }
}
