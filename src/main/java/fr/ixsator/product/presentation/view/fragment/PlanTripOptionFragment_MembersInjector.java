/*
 * Static helpers that set each injectable field of PlanTripOptionFragment by plain assignment, one
 * method per @Inject field, eight in all. They write the fragment's package-private fields
 * directly, which works only because this class sits in the same package; making any of those
 * fields private would stop these assignments from compiling. Arguments are not checked, so a null
 * passed in is stored as is.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.SeekBarChangedListenerFactory;
import fr.ixsator.product.presentation.presenter.PlanTripOptionPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;

/**
 * Final with only static methods; the fragment passed in must already exist, and each call
 * overwrites any value the field held before.
 */
public final class PlanTripOptionFragment_MembersInjector {
  public static void injectPlanTripPreference(PlanTripOptionFragment instance, PlanTripPreference planTripPreference) {
    instance.planTripPreference = planTripPreference;
  }

  public static void injectAccessibilityController(PlanTripOptionFragment instance, AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }

  public static void injectClickListenerFactory(PlanTripOptionFragment instance, ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectSeekBarChangedListenerFactory(PlanTripOptionFragment instance, SeekBarChangedListenerFactory seekBarChangedListenerFactory) {
    instance.seekBarChangedListenerFactory = seekBarChangedListenerFactory;
  }

  /**
   * The presenter set here is the one the fragment casts to the three distance callback interfaces
   * in initSeekBarListeners.
   */
  public static void injectPlanTripOptionPresenter(PlanTripOptionFragment instance, PlanTripOptionPresenter planTripOptionPresenter) {
    instance.planTripOptionPresenter = planTripOptionPresenter;
  }

  public static void injectAdapterFactory(PlanTripOptionFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectCircularIconProvider(PlanTripOptionFragment instance, CircularIconProvider circularIconProvider) {
    instance.circularIconProvider = circularIconProvider;
  }

  public static void injectTravelModeProvider(PlanTripOptionFragment instance, TravelModeProvider travelModeProvider) {
    instance.travelModeProvider = travelModeProvider;
  }
}
