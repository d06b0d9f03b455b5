/*
 * Base for fragments that report loading. setSearchLoading passes true as onProgressStarted and
 * false as onProgressStopped to the callback each subclass supplies.
 */
package fr.ixsator.product.presentation.view.fragment;

import fr.ixsator.product.presentation.view.callback.ProgressCallback;

public abstract class ProgressFragment extends BaseFragment {
    public ProgressFragment() {

    }

    protected abstract ProgressCallback getProgressCallback();

    public void setSearchLoading(boolean isLoading) {
        if (isLoading)
            getProgressCallback().onProgressStarted();
        else
            getProgressCallback().onProgressStopped();
    }
}
