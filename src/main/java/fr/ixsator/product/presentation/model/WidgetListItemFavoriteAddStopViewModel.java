package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * The "add a favourite stop" row of the favourites widget.
 */
public class WidgetListItemFavoriteAddStopViewModel implements WidgetListItemViewModel {

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.ADD_FAVORITE;
   }
}
