package fr.ixsator.product.presentation.view.adapter;

/**
 * AROUND_ME can be both expanded and collapsed. STOP_INFO can be neither.
 */
public enum AroundMeAdapterState {

    AROUND_ME(0, true, true), STOP_INFO(1, false, false);

    private final int code;
    private final boolean expandable;
    private final boolean collapsible;

    AroundMeAdapterState(int code, boolean expandable, boolean collapsible) {
        this.code = code;
        this.expandable = expandable;
        this.collapsible = collapsible;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isCollapsible() {
        return collapsible;
    }
}
