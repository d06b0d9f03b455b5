/*
 * Holds the two display modes of the around-me list and the flags each mode carries. Callers read
 * the mode's flags instead of branching on the constant itself.
 */
package fr.ixsator.product.presentation.view.adapter;

/**
 * AROUND_ME shows both the distance and its actions. STOP_INFO shows neither.
 */
public enum AroundMeAdapterState {

    /**
     * Arguments are, in order: code, distance-visible flag, actions-visible flag.
     */
    AROUND_ME(0, true, true), STOP_INFO(1, false, false);

    private final int code;
    private final boolean distanceVisible;
    private final boolean actionsVisible;

    AroundMeAdapterState(int code, boolean distanceVisible, boolean actionsVisible) {
        this.code = code;
        this.distanceVisible = distanceVisible;
        this.actionsVisible = actionsVisible;
    }

    public boolean isDistanceVisible() {
        return distanceVisible;
    }

    public boolean isActionsVisible() {
        return actionsVisible;
    }
}
