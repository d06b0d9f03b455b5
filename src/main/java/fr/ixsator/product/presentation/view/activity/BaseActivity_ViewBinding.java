/*
 * Binds the optional map wrapper in a BaseActivity from the given source view. It may be left null
 * when the layout has no such view. unbind clears that field and drops the target, and a second
 * call to unbind throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.TouchableMapWrapper;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.touchableMapWrapper = Utils.findOptionalViewAsType(source, R.id.touchable_map_wrapper,
                "field 'touchableMapWrapper'", TouchableMapWrapper.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // The target is cleared before the field, so only the first unbind goes through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.touchableMapWrapper = null;
    }
}
