/*
 * Describes one favorite stop row in the widget list. It holds the stop's name, city, preformatted
 * distance, logical id and a TripPoint. geViewType always reports FAVORITE_STOP, and the other
 * methods return the constructor's values unchanged.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

public class WidgetListItemFavoriteStopViewModel implements WidgetListItemViewModel {

   private final String stopName;
   private final String stopCityName;
   private final int logicalId;
   private final String distance;
   private final TripPoint realTime;

   /**
    * The parameter order is not the field order: distance comes before logicalId. Callers must
    * follow the parameter order.
    */
   public WidgetListItemFavoriteStopViewModel(String stopName, String stopCityName, String distance, int logicalId, TripPoint realTime) {
      this.stopName = stopName;
      this.stopCityName = stopCityName;
      this.logicalId = logicalId;
      this.distance = distance;
      this.realTime = realTime;
   }

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.FAVORITE_STOP;
   }

   public String getDistance() {
      return distance;
   }

   public int getLogicalId() {
      return logicalId;
   }

   public TripPoint getRealTime() {
      return realTime;
   }

   public String getStopCityName() {
      return stopCityName;
   }

   public String getStopName() {
      return stopName;
   }
}
