/*
 * Gives each kind of widget list row an id and the layout resource that inflates it, and maps a
 * stored id back to the kind.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum WidgetListItemViewType {

    FAVORITE_STOP(0, R.layout.favorite_widget__stop_item),
    ADD_FAVORITE(1, R.layout.favorite_widget__add_favorite_item),
    /**
     * RECENT_ITEM and SOMEWHERE_ELSE use the same layout but keep separate ids, so code that
     * branches on the type can still tell them apart.
     */
    RECENT_ITEM(2, R.layout.where_do_yo_go_widget__recent_item),
    NO_FAVORITE(3, R.layout.favorite_widget__no_favorites_item),
    NO_FAVORITE_AND_RECENT(4, R.layout.favorite_widget__no_favorites_or_recent_item),
    SOMEWHERE_ELSE(5, R.layout.where_do_yo_go_widget__recent_item);

    final int id, itemLayout;

    WidgetListItemViewType(int id, int itemLayout) {
        this.id = id;
        this.itemLayout = itemLayout;
    }

    /**
     * Unknown ids fall back to FAVORITE_STOP.
     */
    public static WidgetListItemViewType fromId(int id) {

        for (WidgetListItemViewType widgetListItemViewType : values()) {
            if (widgetListItemViewType.id == id) {
                return widgetListItemViewType;
            }
        }

        return FAVORITE_STOP;
    }

    public int getId() {
        return id;
    }

    public int getItemLayout() {
        return itemLayout;
    }
}
