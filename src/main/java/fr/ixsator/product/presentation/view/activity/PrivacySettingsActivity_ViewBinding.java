/*
 * Connects PrivacySettingsActivity's view fields to views in its layout and wires the privacy
 * switch to the activity. The constructor looks up each view by id, and a checked-change listener
 * passes each toggle to onPrivacySettingsSwitchSelected. unbind works in reverse: it clears the
 * fields and removes the listener, then lets the base binding clear its own.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PrivacySettingsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PrivacySettingsActivity target;

    /**
     * Kept so unbind can detach the listener; the switch field on the target is nulled before that
     * step, so this is the remaining reference to the switch.
     */
    private View privacySettingsSwitchView;

    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
        target.textToolbar = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'textToolbar'", TextView.class);
        target.logoHeader = Utils.findRequiredViewAsType(source, R.id.header_logo_toolbar_search_view, "field 'logoHeader'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.activity_privacy_settings_container_switch,
                "field 'privacySettingsSwitch' and method 'onPrivacySettingsSwitchSelected'");
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // SwitchCompat; the quoted names appear in those error messages.
        target.privacySettingsSwitch = Utils.castView(view, R.id.activity_privacy_settings_container_switch,
                "field 'privacySettingsSwitch'", SwitchCompat.class);
        privacySettingsSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        target.onPrivacySettingsSwitchSelected(checked);
                    }
                });
    }

    @Override
    public void unbind() {
        final PrivacySettingsActivity target = this.target;
        // A second call throws instead of quietly doing nothing, and the target is dropped before
        // its fields are cleared.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textToolbar = null;
        target.logoHeader = null;
        target.privacySettingsSwitch = null;

        ((CompoundButton) privacySettingsSwitchView).setOnCheckedChangeListener(null);
        privacySettingsSwitchView = null;

        super.unbind();
    }
}
