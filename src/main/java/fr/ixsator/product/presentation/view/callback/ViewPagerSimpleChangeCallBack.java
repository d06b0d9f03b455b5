/*
 * Declares a single notification with the selected page position.
 */
package fr.ixsator.product.presentation.view.callback;

public interface ViewPagerSimpleChangeCallBack {
    void onPageSelected(int position);
}
