package fr.ixsator.product.presentation.view.adapter;

/**
 * AROUND_ME can be both expanded and show its actions. STOP_INFO does neither.
 */
public enum AroundMeAdapterState {

    AROUND_ME(0, true, true), STOP_INFO(1, false, false);

    private final int code;
    private final boolean expandable;
    private final boolean actionsVisible;

    AroundMeAdapterState(int code, boolean expandable, boolean actionsVisible) {
        this.code = code;
        this.expandable = expandable;
        this.actionsVisible = actionsVisible;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isActionsVisible() {
        return actionsVisible;
    }
}
