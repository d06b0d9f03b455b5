/*
 * Assigns dependencies into a PlanTripResultActivity from outside the class, with one static
 * setter for each of the activity's seven @Inject fields. Each setter writes straight into the
 * matching field, which only works because those fields are package-private rather than private.
 * The setters keep no state and may be called in any order.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.presenter.PlanTripResultPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

public final class PlanTripResultActivity_MembersInjector {
  /**
   * Replaces the field's current value without any check, so passing null clears it.
   */
  public static void setFavoriteVisualController(PlanTripResultActivity instance, FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void setLocationServicesController(PlanTripResultActivity instance, LocationServicesController locationServicesController) {
    instance.locationServicesController = locationServicesController;
  }

  public static void setSnackBarFactory(PlanTripResultActivity instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setDrawablePainter(PlanTripResultActivity instance, DrawablePainter drawablePainter) {
    instance.drawablePainter = drawablePainter;
  }

  /**
   * The injected presenter must be set before onCreate calls attachView on it.
   */
  public static void setPlanTripResultPresenter(PlanTripResultActivity instance,
      PlanTripResultPresenter planTripResultPresenter) {
    instance.planTripResultPresenter = planTripResultPresenter;
  }

  public static void setAdapterFactory(PlanTripResultActivity instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setFragmentFactory(PlanTripResultActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
