/*
 * Fills the fragment's two injected fields from providers: injectMembers takes one value from each
 * provider on every call and writes it through the static helpers.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.presenter.TripTimeSelectorFragmentPresenter;

import javax.inject.Provider;

public final class TimeSelectorFragment_MembersInjector implements MembersInjector<TimeSelectorFragment> {
    @Override
    public void injectMembers(TimeSelectorFragment instance) {
        injectSnackBarFactory(instance, snackBarFactoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    private Provider<SnackBarFactory> snackBarFactoryProvider;
    private Provider<TripTimeSelectorFragmentPresenter> presenterProvider;

    public TimeSelectorFragment_MembersInjector(Provider<SnackBarFactory> snackBarFactoryProvider, Provider<TripTimeSelectorFragmentPresenter> presenterProvider) {
        this.snackBarFactoryProvider = snackBarFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The static helpers assign the fields directly, so those fields in the fragment must not be
     * private.
     */
    public static void injectSnackBarFactory(TimeSelectorFragment instance, SnackBarFactory snackBarFactory) {
        instance.snackBarFactory = snackBarFactory;
    }

    public static void injectPresenter(TimeSelectorFragment instance, TripTimeSelectorFragmentPresenter tripTimeSelectorFragmentPresenter) {
        instance.tripTimeSelectorFragmentPresenter = tripTimeSelectorFragmentPresenter;
    }
}
