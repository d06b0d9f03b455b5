/*
 * Turns configuration strings into NavigationViewType menu entries, one per string and in input
 * order. Each string is split on semicolons. The icon and text names become Android resource ids
 * looked up in the app's own package through the given Context. The seventh field is used as a key
 * into AppSettingsConfiguration to get the URL.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.view.type.NavigationViewType;
import fr.ixsator.product.presentation.view.type.SpecificNavigationActionType;

import java.util.List;

import javax.inject.Inject;

public class NavigationMenuItemMapper {

	private static final String SEPARATOR = ";";
	private static final String STRING_RESOURCE = "string";
	private static final String DRAWABLE_RESOURCE = "drawable";

	private final AppSettingsConfiguration appSettingsConfiguration;

	@Inject
	public NavigationMenuItemMapper(AppSettingsConfiguration appSettingsConfiguration) {
		this.appSettingsConfiguration = appSettingsConfiguration;
	}

	// Each entry: order;show;icon;text;toggle;override;url key;show AG;action
	public List<NavigationViewType> translate(Context context, List<String> itemStrings) {
		List<NavigationViewType> navigationViewTypes = Lists.newArrayList();
		for (String itemString : itemStrings) {
			// Each entry must yield at least nine fields. String.split drops trailing empty
			// fields, so an entry ending in empty fields comes back shorter and the indexed reads
			// below throw ArrayIndexOutOfBoundsException.
			String[] data = itemString.split(SEPARATOR);
			// Integer.valueOf throws NumberFormatException on a non-numeric order. Boolean.valueOf
			// gives true only for "true" in any case, and false for anything else.
			int menuOrder = Integer.valueOf(data[0]);
			boolean showItem = Boolean.valueOf(data[1]);
			// getIdentifier returns 0 when no resource of that name and type exists, so an unknown
			// name gives an id of 0.
			int iconId = context.getResources().getIdentifier(data[2],
					DRAWABLE_RESOURCE,
					context.getPackageName());
			int textId = context.getResources().getIdentifier(data[3],
					STRING_RESOURCE,
					context.getPackageName());
			boolean toggle = Boolean.valueOf(data[4]);
			boolean override = Boolean.valueOf(data[5]);
			String url = appSettingsConfiguration.getSetting(data[6]);
			boolean showAG = Boolean.valueOf(data[7]);
			SpecificNavigationActionType navigationAction = SpecificNavigationActionType.fromActionName(data[8]);
			navigationViewTypes.add(new NavigationViewType(menuOrder, showItem, iconId, textId, toggle, override, url, showAG, navigationAction));
		}
		return navigationViewTypes;
	}
}
