/*
 * Fills the two injected fields of StopOverDurationFragment from Dagger providers. injectMembers
 * takes one value from each provider and writes it straight into the fragment's package-private
 * fields, adapterFactory first and then the presenter.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.presenter.StopOverDurationPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class StopOverDurationFragment_MembersInjector implements MembersInjector<StopOverDurationFragment> {

	@Override
	public void injectMembers(StopOverDurationFragment instance) {
		// Each injectMembers call asks both providers again with get(), so whether the same
		// instances come back depends on how the providers are scoped.
		StopOverDurationFragment_MembersInjector.injectAdapterFactory(instance, adapterFactoryProvider.get());
		StopOverDurationFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
	}

	private final Provider<StopOverDurationPresenter> presenterProvider;
	private final Provider<AdapterFactory> adapterFactoryProvider;

	public StopOverDurationFragment_MembersInjector(
			Provider<StopOverDurationPresenter> presenterProvider,
			Provider<AdapterFactory> adapterFactoryProvider) {
		this.presenterProvider = presenterProvider;
		this.adapterFactoryProvider = adapterFactoryProvider;
	}

	public static void injectPresenter(
			StopOverDurationFragment instance, StopOverDurationPresenter stopOverDurationPresenter) {
		instance.stopOverDurationPresenter = stopOverDurationPresenter;
	}

	public static void injectAdapterFactory(
			StopOverDurationFragment instance, AdapterFactory adapterFactory) {
		instance.adapterFactory = adapterFactory;
	}
}
