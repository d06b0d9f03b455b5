package fr.ixsator.product.presentation.view.custom.behavior.bottomsheet;

import android.view.View;

/**
 * A fragment shown as a page inside a bottom sheet: its scroll view is the one the sheet follows.
 */
public interface ScrollableFragment {
    View getScrollView();
}
