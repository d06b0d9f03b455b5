/*
 * Listener that receives a fragment lifecycle event typed only as Object, so receivers must check
 * its type themselves.
 */
package fr.ixsator.product.presentation.view.callback;

public interface FragmentLifeCycleCallback {

    void onFragmentLifeCycleEvent(final Object event);
}
