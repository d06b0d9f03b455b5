package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.LineVariantViewModel;

/**
 * Reports the selected line variant as its view model.
 */
public interface ScheduleItemListCallback {

  /**
   * Callback when an item of the list is clicked
   *
   * @param lineVariantViewModel View model
   */
  void onLineVariantSelected(LineVariantViewModel lineVariantViewModel);
}
