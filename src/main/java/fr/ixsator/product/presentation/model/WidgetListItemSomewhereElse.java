package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * The "somewhere else" row of the where-do-you-go widget, which opens the search.
 */
public class WidgetListItemSomewhereElse implements WidgetListItemViewModel {

   @Override
   public WidgetListItemViewType geViewType() {
      return WidgetListItemViewType.SOMEWHERE_ELSE;
   }
}
