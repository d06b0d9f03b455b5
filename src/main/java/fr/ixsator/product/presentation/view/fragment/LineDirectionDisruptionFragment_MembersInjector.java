/*
 * Assigns the injected AdapterFactory directly into LineDirectionDisruptionFragment's
 * package-visible field, with no null check.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class LineDirectionDisruptionFragment_MembersInjector {
    public static void injectAdapterFactory(LineDirectionDisruptionFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }
}
