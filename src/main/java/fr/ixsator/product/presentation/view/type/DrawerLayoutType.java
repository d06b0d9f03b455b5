/*
 * Holds two DrawerLayout lock modes for each entry and applies either one to the right-hand
 * drawer. The caller decides when to apply the primary mode and when to apply the secondary one.
 */
package fr.ixsator.product.presentation.view.type;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

public enum DrawerLayoutType {

    UNLOCK_MODE(DrawerLayout.LOCK_MODE_UNLOCKED, DrawerLayout.LOCK_MODE_UNLOCKED),
    LOCK_WHEN_CLOSED(DrawerLayout.LOCK_MODE_UNLOCKED, DrawerLayout.LOCK_MODE_LOCKED_CLOSED),
    LOCK_WHEN_OPENED(DrawerLayout.LOCK_MODE_LOCKED_OPEN, DrawerLayout.LOCK_MODE_UNLOCKED);

    private final int primaryLockMode;

    private final int secondaryLockMode;

    DrawerLayoutType(int primaryLockMode, int secondaryLockMode) {
        this.primaryLockMode = primaryLockMode;
        this.secondaryLockMode = secondaryLockMode;
    }

    public void applyPrimaryLockMode(DrawerLayout drawerLayout) {
        // Gravity.RIGHT limits the change to the drawer with right gravity, so a left drawer keeps
        // its own lock mode. The secondary method below does the same.
        drawerLayout.setDrawerLockMode(primaryLockMode, Gravity.RIGHT);
    }

    public void applySecondaryLockMode(DrawerLayout drawerLayout) {
        drawerLayout.setDrawerLockMode(secondaryLockMode, Gravity.RIGHT);
    }
}
