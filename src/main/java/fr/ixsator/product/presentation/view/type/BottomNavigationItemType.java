/*
 * Links each bottom navigation entry to its menu item resource id, and provides a reverse lookup
 * that turns a selected menu id back into an entry.
 */
package fr.ixsator.product.presentation.view.type;

import fr.ixsator.android_v2.alterneo.R;

public enum BottomNavigationItemType {


    HOME(R.id.action_home),
    AROUND_ME(R.id.action_around_me),
    FAVORITES(R.id.action_favourites),
    MY_TRIPS(R.id.action_mytrips),
    SCHEDULES(R.id.action_schedules),
    MENU(R.id.action_menu);

    final int menuItemId;

    BottomNavigationItemType(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    /**
     * Scans every entry linearly. An id that matches no entry returns HOME rather than null, so
     * callers always get a usable entry.
     */
    public static BottomNavigationItemType fromMenuItemId(int menuItemId) {
        for (BottomNavigationItemType type : BottomNavigationItemType.values()) {
            if (type.getMenuItemId() == menuItemId) {
                return type;
            }
        }
        return HOME;
    }

    public int getMenuItemId() {
        return menuItemId;
    }
}
