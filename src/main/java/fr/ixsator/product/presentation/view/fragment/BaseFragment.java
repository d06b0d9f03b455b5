/*
 * Common base for the fragments here: it declares four injected helpers and casts the host
 * activity for its DI component or as a BaseActivity. No field is filled here; each subclass
 * injects itself through the activity's component.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.infrastructure.di.component.HasComponent;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.view.activity.BaseActivity;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    @Inject
    FragmentVisualStateController fragmentVisualStateController;

    @Inject
    DrawablePainter drawablePainter;
    @Inject
    DrawableProvider drawableProvider;
    @Inject
    DeviceIndependentConverter deviceIndependentConverter;

    /**
     * The host must implement HasComponent, and its component must be of componentType; otherwise
     * a ClassCastException is thrown.
     */
    protected <C> C getComponent(Class<C> componentType){
        return componentType.cast(((HasComponent)getActivity()).getComponent());
    }

    protected BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The framework's default Fragment.onCreateView returns null, so this returns null and
        // subclasses inflate their own layout after calling it.
        View result = super.onCreateView(inflater, parent, savedInstanceState);

        return result;
    }
}
