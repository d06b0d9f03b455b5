package fr.ixsator.product.presentation.view.type;

import android.view.View;

/**
 * State of a next stop hours card: each state shows exactly one of the loading, error and list
 * views.
 */
public enum NextStopHoursCardType {
    LOADING(View.VISIBLE, View.GONE, View.GONE),
    LOADED(View.GONE, View.GONE, View.VISIBLE),
    ERROR(View.GONE, View.VISIBLE, View.GONE);

    private final int loadingVisibility;
    private final int errorVisibility;
    private final int listVisibility;

    NextStopHoursCardType(int loadingVisibility, int errorVisibility, int listVisibility) {
        this.loadingVisibility = loadingVisibility;
        this.errorVisibility = errorVisibility;
        this.listVisibility = listVisibility;
    }

    public int getLoadingVisibility() {
        return this.loadingVisibility;
    }

    public int getErrorVisibility() {
        return this.errorVisibility;
    }

    public int getListVisibility() {
        return this.listVisibility;
    }
}
