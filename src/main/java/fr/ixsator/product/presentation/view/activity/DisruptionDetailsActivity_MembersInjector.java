/*
 * Sets the two injected fields of DisruptionDetailsActivity by plain assignment, one static method
 * per field, which is why those fields are not private.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.presenter.DisruptionDetailsPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class DisruptionDetailsActivity_MembersInjector {
    public static void injectPresenter(DisruptionDetailsActivity instance, DisruptionDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(DisruptionDetailsActivity instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

}
