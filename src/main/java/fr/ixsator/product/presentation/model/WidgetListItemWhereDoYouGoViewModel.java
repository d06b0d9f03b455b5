package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * A favourite or recently searched place of the where-do-you-go widget. Both are drawn with the
 * recent item layout; only the icon tells them apart.
 */
public class WidgetListItemWhereDoYouGoViewModel implements WidgetListItemViewModel {

   private final String stopName;
   private final TripPointViewModel tripPointViewModel;
   private final int whereDoYouGoTypeIcon;

   public WidgetListItemWhereDoYouGoViewModel(String stopName, TripPointViewModel tripPointViewModel, int whereDoYouGoTypeIcon) {
      this.stopName = stopName;
      this.tripPointViewModel = tripPointViewModel;
      this.whereDoYouGoTypeIcon = whereDoYouGoTypeIcon;
   }

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.RECENT_ITEM;
   }

   public String getStopName() {
      return stopName;
   }

   public TripPointViewModel getTripPointViewModel() {
      return tripPointViewModel;
   }

   public int getWhereDoYouGoTypeIcon() {
      return whereDoYouGoTypeIcon;
   }
}
