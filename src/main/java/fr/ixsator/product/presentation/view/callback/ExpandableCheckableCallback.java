/*
 * Listener for batches of items that were checked, unchecked, expanded or collapsed, each batch
 * passed as a set of item link strings.
 */
package fr.ixsator.product.presentation.view.callback;

import java.util.Set;

public interface ExpandableCheckableCallback {

    void onItemsChecked(final Set<String> itemLinks);
    void onItemsUnchecked(final Set<String> itemLinks);
    void onItemsExpanded(final Set<String> itemLinks);
    void onItemsCollapsed(final Set<String> itemLinks);

}
