/*
 * Attaches debounced click listeners to the two proposal buttons, forwarding to
 * GeolocationProposalActivity's two handlers. Both button views are kept so unbind can detach
 * their listeners before delegating to BaseActivity_ViewBinding.
 */
package fr.ixsator.product.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class GeolocationProposalActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * No activity fields are bound in this class; this reference only records whether unbind has
	 * already run.
	 */
	private GeolocationProposalActivity activity;

	private View firstButtonView;
	private View secondButtonView;

	public GeolocationProposalActivity_ViewBinding(final GeolocationProposalActivity activity, View view) {
		super(activity, view);
		this.activity = activity;

		View target = Utils.findRequiredView(view, R.id.geolocationProposalFirstButton, "method 'onGeolocationProposalFirstButtonClicked'");
		firstButtonView = target;
		target.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onGeolocationProposalFirstButtonClicked();
			}
		});
		target = Utils.findRequiredView(view, R.id.geolocationProposalSecondButton, "method 'onGeolocationProposalSecondButtonClicked'");
		secondButtonView = target;
		target.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onGeolocationProposalSecondButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws, since the first one set activity to null.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		// Removing the listeners stops later clicks from calling the activity's handlers.
		firstButtonView.setOnClickListener(null);
		firstButtonView = null;
		secondButtonView.setOnClickListener(null);
		secondButtonView = null;

		super.unbind();
	}
}
