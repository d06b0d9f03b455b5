/*
 * Click handler for a transit provider row. Each tap flips the provider entity's checked flag,
 * copies that flag onto the row's CheckBox and tells the callback that the selection changed.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;
import android.widget.CheckBox;

import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.view.callback.TransitProviderSelectedCallback;

public class TransitModeClickListener implements View.OnClickListener
{
	private final TransitProviderEntity provider;
	private final CheckBox checkBox;
	private final TransitProviderSelectedCallback callback;

	public TransitModeClickListener(TransitProviderEntity provider, CheckBox checkBox, TransitProviderSelectedCallback callback)
	{
		this.provider = provider;
		this.checkBox = checkBox;
		this.callback = callback;
	}

	@Override
	public void onClick(View view)
	{
		// The entity holds the state, and the CheckBox is set from it rather than toggled on its
		// own, so the two always match after a tap.
		provider.setChecked(!provider.isChecked());
		checkBox.setChecked(provider.isChecked());
		callback.onTransitProviderSelected();
	}
}
