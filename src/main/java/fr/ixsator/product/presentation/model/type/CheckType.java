/*
 * Represents a selection state, all, none or some checked, each with a stable id and the drawable
 * that shows it.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum CheckType {

    ALL_CHECKED(0, R.drawable.basic_checked_icon),
    NON_CHECKED(1, R.drawable.basic_non_checked_icon),
    PARTIALLY_CHECKED(2, R.drawable.basic_partially_checked_icon);

    private final int id;
    private final int icon;

    CheckType(int id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Linear search by id. An id outside 0–2 falls back to ALL_CHECKED; for example, fromId(7)
     * yields the fully checked icon.
     */
    public static CheckType fromId(int id) {
        for (CheckType checkType : values()) {
            if (checkType.getId() == id) {
                return checkType;
            }
        }
        return ALL_CHECKED;
    }
}
