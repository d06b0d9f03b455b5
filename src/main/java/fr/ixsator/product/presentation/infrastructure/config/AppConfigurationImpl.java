/*
 * Answers the domain's isEnabled query by reading a boolean resource from the supplied Context on
 * each call, so the result follows the active resource configuration.
 */
package fr.ixsator.product.presentation.infrastructure.config;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppConfiguration;

public class AppConfigurationImpl implements AppConfiguration
{

	private final Context context;

	public AppConfigurationImpl(final Context context)
	{
		this.context = context;
	}

	@Override
	public boolean isEnabled()
	{
		return this.context.getResources().getBoolean(R.bool.trip_follow__should_display_thermometer);
	}
}
