/*
 * Fills the five @Inject fields of ItineraryPanelFragment from Dagger providers. The constructor
 * and create each store one Provider per field. injectMembers calls get on every provider and
 * writes each result through the matching static setter. Because get runs on each injectMembers
 * call, a field receives whatever the provider returns at that moment, a shared or a new instance.
 * The setters assign package-private fields, so they only compile from the fragment's package.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.presenter.ItineraryPanelFragmentPresenter;

import javax.inject.Provider;

public final class ItineraryPanelFragment_MembersInjector implements MembersInjector<ItineraryPanelFragment> {
  private final Provider<RatingDialogFactory> ratingDialogFactoryProvider;

  private final Provider<DialogBoxFactory> dialogBoxFactoryProvider;

  private final Provider<ClickListenerFactory> clickListenerFactoryProvider;

  private final Provider<ItineraryPanelFragmentPresenter> itineraryPanelPresenterProvider;

  private final Provider<AccessibilityController> accessibilityControllerProvider;

  public ItineraryPanelFragment_MembersInjector(
      Provider<RatingDialogFactory> ratingDialogFactoryProvider, 
      Provider<DialogBoxFactory> dialogBoxFactoryProvider, 
      Provider<ClickListenerFactory> clickListenerFactoryProvider, 
      Provider<ItineraryPanelFragmentPresenter> itineraryPanelPresenterProvider, 
      Provider<AccessibilityController> accessibilityControllerProvider) {  
    this.ratingDialogFactoryProvider = ratingDialogFactoryProvider;
    this.dialogBoxFactoryProvider = dialogBoxFactoryProvider;
    this.clickListenerFactoryProvider = clickListenerFactoryProvider;
    this.itineraryPanelPresenterProvider = itineraryPanelPresenterProvider;
    this.accessibilityControllerProvider = accessibilityControllerProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ItineraryPanelFragment> create(
      Provider<RatingDialogFactory> ratingDialogFactoryProvider, 
      Provider<DialogBoxFactory> dialogBoxFactoryProvider, 
      Provider<ClickListenerFactory> clickListenerFactoryProvider, 
      Provider<ItineraryPanelFragmentPresenter> itineraryPanelPresenterProvider, 
      Provider<AccessibilityController> accessibilityControllerProvider) {    return new ItineraryPanelFragment_MembersInjector(
        ratingDialogFactoryProvider, 
        dialogBoxFactoryProvider, 
        clickListenerFactoryProvider, 
        itineraryPanelPresenterProvider, 
        accessibilityControllerProvider);
  }

  /**
   * Providers are queried in field order, so one that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(ItineraryPanelFragment instance) {
    injectRatingDialogFactory(instance, ratingDialogFactoryProvider.get());
    injectDialogBoxFactory(instance, dialogBoxFactoryProvider.get());
    injectClickListenerFactory(instance, clickListenerFactoryProvider.get());
    injectItineraryPanelPresenter(instance, itineraryPanelPresenterProvider.get());
    injectAccessibilityController(instance, accessibilityControllerProvider.get());
  }

  /**
   * Each static setter assigns one field without a provider, for example with an instance built
   * elsewhere.
   */
  public static void injectRatingDialogFactory(ItineraryPanelFragment instance, RatingDialogFactory ratingDialogFactory) {
    instance.ratingDialogFactory = ratingDialogFactory;
  }

  public static void injectDialogBoxFactory(ItineraryPanelFragment instance, DialogBoxFactory dialogBoxFactory) {
    instance.dialogBoxFactory = dialogBoxFactory;
  }

  public static void injectClickListenerFactory(ItineraryPanelFragment instance, ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectItineraryPanelPresenter(ItineraryPanelFragment instance, ItineraryPanelFragmentPresenter itineraryPanelPresenter) {
    instance.itineraryPanelPresenter = itineraryPanelPresenter;
  }

  public static void injectAccessibilityController(ItineraryPanelFragment instance, AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }
}
