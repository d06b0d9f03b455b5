/*
 * Writes the four injected helpers into a StructuringLineInfoFragment. On each injectMembers call,
 * every Provider given to the constructor is asked once for a value. A static helper then assigns
 * that value straight into the fragment's package-private field.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Provider;

public final class StructuringLineInfoFragment_MembersInjector implements MembersInjector<StructuringLineInfoFragment> {

	@Override
	public void injectMembers(StructuringLineInfoFragment instance) {
		// The four assignments do not depend on each other, but all must be done before bindData
		// runs in onActivityCreated, which reads the drawable builder and the visual controller,
		// and before any click reaches the favourite controller or the navigator.
		StructuringLineInfoFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, transportModeDrawableBuilderProvider.get());
		StructuringLineInfoFragment_MembersInjector.injectFavoriteVisualController(instance, favoriteVisualControllerProvider.get());
		StructuringLineInfoFragment_MembersInjector.injectFavoriteController(instance, favoriteControllerProvider.get());
		StructuringLineInfoFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
	}

	/**
	 * Providers are kept instead of values, so each injection gets whatever its Provider returns
	 * at that moment.
	 */
	private final Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider;
	private final Provider<FavoriteVisualController> favoriteVisualControllerProvider;
	private final Provider<FavoriteController> favoriteControllerProvider;
	private final Provider<Navigator> navigatorProvider;

	public StructuringLineInfoFragment_MembersInjector(
			Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider,
			Provider<FavoriteVisualController> favoriteVisualControllerProvider,
			Provider<FavoriteController> favoriteControllerProvider,
			Provider<Navigator> navigatorProvider) {
		this.transportModeDrawableBuilderProvider = transportModeDrawableBuilderProvider;
		this.favoriteVisualControllerProvider = favoriteVisualControllerProvider;
		this.favoriteControllerProvider = favoriteControllerProvider;
		this.navigatorProvider = navigatorProvider;
	}

	/**
	 * Each static helper sets one field and can be used without an injector instance.
	 */
	public static void injectTransportModeDrawableBuilder(
			StructuringLineInfoFragment instance, TransportModeDrawableBuilder transportModeDrawableBuilder) {
		instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
	}

	public static void injectFavoriteVisualController(
			StructuringLineInfoFragment instance, FavoriteVisualController favoriteVisualController) {
		instance.favoriteVisualController = favoriteVisualController;
	}

	public static void injectFavoriteController(
			StructuringLineInfoFragment instance, FavoriteController favoriteController) {
		instance.favoriteController = favoriteController;
	}

	public static void injectNavigator(
			StructuringLineInfoFragment instance, Navigator navigator) {
		instance.navigator = navigator;
	}
}
