/*
 * Reads toolbar-related sizes in pixels from the context's theme and from the platform resources,
 * using the injected display metrics for the action bar conversion.
 */
package fr.ixsator.product.presentation.infrastructure.toolbar;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import javax.inject.Inject;

public class ToolbarsDimensionsRetriever {
	private final Context context;
	private final DisplayMetrics displayMetrics;

	@Inject public ToolbarsDimensionsRetriever(Context context, DisplayMetrics displayMetrics) {
		this.context = context;
		this.displayMetrics = displayMetrics;
	}

	public int getActionBarSize() {
		/* Get the action bar size. */
		TypedValue typedValue = new TypedValue();
		// resolveAttribute fills typedValue with the theme's actionBarSize dimension, and its
		// complex data is converted to whole pixels; a theme without the attribute gives 0.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
			return TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
		}
		else return 0;
	}

	public int getStatusBarHeight() {
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimen, which leaves the height at
		// 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
