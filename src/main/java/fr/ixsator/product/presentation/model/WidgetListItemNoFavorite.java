package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * The row the favourites widget shows when there is no favourite stop.
 */
public class WidgetListItemNoFavorite implements WidgetListItemViewModel {

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.NO_FAVORITE;
   }
}
