package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * The row the where-do-you-go widget shows when there is no favourite and no recent search.
 */
public class WidgetListItemNoFavoriteAndRecent implements WidgetListItemViewModel {

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.NO_FAVORITE_AND_RECENT;
   }
}
