/*
 * Menu item handler for sharing a trip. It logs a screen event with the AnalyticsTracker, builds a
 * text share intent from the stored subject, body and link through the ShareOptionIntentFactory,
 * and starts that intent inside a system chooser.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;

public class ShareTripClickListener implements MenuItem.OnMenuItemClickListener
{
	private final ShareOptionIntentFactory intentFactory;
	private final String subject;
	private final String body;
	private final String link;
	private final AnalyticsTracker analyticsTracker;
	private final Context context;

	public ShareTripClickListener(ShareOptionIntentFactory intentFactory,
		String subject,
		String body,
		String link,
		AnalyticsTracker analyticsTracker,
		Context context)
	{

		this.intentFactory = intentFactory;
		this.subject = subject;
		this.body = body;
		this.link = link;
		this.analyticsTracker = analyticsTracker;
		this.context = context;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem)
	{
		// Tracking runs first, so the event is logged even if building or starting the intent
		// fails afterwards.
		analyticsTracker.trackScreen("Click on Share Trip");
		Intent shareIntent = intentFactory.createTextShareIntent(subject, body, link);

		// Intent.createChooser makes the user pick a target app on every share; the chooser title
		// is left empty.
		context.startActivity(Intent.createChooser(shareIntent, ""));
		// Returning true marks the menu click as consumed.
		return true;
	}
}
