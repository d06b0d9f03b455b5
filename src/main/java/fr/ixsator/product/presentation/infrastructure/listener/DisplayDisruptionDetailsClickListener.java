/*
 * Opens the disruption details screen for one disruption item when a view is clicked. It forwards
 * the item's affected lines, title, start and end dates, description and type to the navigator.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;

/**
 * Listener for displaying disruption details.
 */
public class DisplayDisruptionDetailsClickListener implements View.OnClickListener {

	private final Navigator navigator;
	private final DisruptionItemViewModel disruptionItem;
	private final Context context;

	public DisplayDisruptionDetailsClickListener(Navigator navigator, Context context, DisruptionItemViewModel disruptionItem) {
		this.context = context;
		this.navigator = navigator;
		this.disruptionItem = disruptionItem;
	}

	@Override
	public void onClick(View v) {
		// The item's fields are read when the click happens, not when the listener is built.
		navigator.navigateToDisruptionDetails(context,
				disruptionItem.getAffectedLines(),
				disruptionItem.getTitle(),
				disruptionItem.getDisruptionStartDate(),
				disruptionItem.getDisruptionEndDate(),
				disruptionItem.getDescription(),
				disruptionItem.getDisruptionType());
	}
}
