package fr.ixsator.product.presentation.infrastructure.drawable;

import android.app.Activity;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;

import javax.inject.Inject;

/**
 * Colors the status bar and tints drawables. Color resources are resolved through the injected
 * ColorProvider.
 */
public class DrawablePainter {

	/**
	 * SRC_ATOP keeps the drawable's own alpha shape and replaces its colors, so icons keep their
	 * outline.
	 */
	private static final Mode iconBlendMode = Mode.SRC_ATOP;

	private final ColorProvider colorProvider;
	private final UserTripPreferences userTripPreferences;
	private final ServiceLifecycleController serviceLifecycleController;

	@Inject
	public DrawablePainter(ColorProvider colorProvider, UserTripPreferences userTripPreferences, ServiceLifecycleController serviceLifecycleController) {
		this.colorProvider = colorProvider;
		this.userTripPreferences = userTripPreferences;
		this.serviceLifecycleController = serviceLifecycleController;
	}

	public void applyStatusBarColor(Activity activity) {
		// Set v21 status bar color
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();

			// Without this flag the window does not draw the system bar background, and
			// setStatusBarColor has no visible effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			int colorRes;
			// The shared-trip color needs both a stored shared trip and a running service. If
			// either is missing, the not-shared color is used.
			if (userTripPreferences.getSharedTrip() != null && serviceLifecycleController.isServiceRunning(activity)) {
				colorRes = R.color.generated__drawable_painter__shared_trip_color;
			} else {
				colorRes = R.color.generated__drawable_painter__not_shared_trip_color;
			}
			int color = colorProvider.getColor(colorRes);
			window.setStatusBarColor(color);
		}
	}

	/**
	 * Tints a drawable with the supplied color resource.
	 * 
	 * @param drawable
	 *            The drawable.
	 * @param colorRes
	 *            The color resource.
	 */
	public void tintDrawableWithColorRes(Drawable drawable, int colorRes, Mode mode) {
		// The color is resolved even when drawable is null; applyColorFilter then skips the null
		// drawable.
		int color = colorProvider.getColor(colorRes);
		applyColorFilter(drawable, color, mode);
	}

	/**
	 * Tints a Drawable relative to its emphasis.
	 * 
	 * @param drawable
	 *            The drawable to tint
	 * @param emphasis
	 *            true if the drawable has an emphasized use, false otherwise.
	 */
	public void tintIconByEmphasis(Drawable drawable, boolean emphasis) {
		if (emphasis) {
			tintDrawableWithColorRes(drawable, R.color.generated__drawable_painter__default_icon_color, Mode.SRC_ATOP);
		} else {
			tintDrawableWithColorRes(drawable, R.color.generated__drawable_painter__base_icon_color, Mode.SRC_ATOP);
		}
	}

	/**
	 * Tints a Button compound drawables.
	 * 
	 * @param button
	 *            The Button to tint
	 * @param colorRes
	 *            The color resource.
	 */
	public void tintButtonDrawables(Button button, int colorRes) {
		// getCompoundDrawables always returns four slots (left, top, right, bottom), and empty
		// slots are null, hence the check.
		for (Drawable drawable : button.getCompoundDrawables()) {
			if (drawable != null) {
				tintDrawableWithColorRes(drawable, colorRes, iconBlendMode);
			}
		}
	}

	/**
	 * Tints a TextView compound drawables.
	 * 
	 * @param textView
	 *            The TextView to tint
	 * @param colorRes
	 *            The color resource.
	 */
	public void tintTextViewDrawables(TextView textView, int colorRes) {
		for (Drawable drawable : textView.getCompoundDrawables()) {
			if (drawable != null) {
				tintDrawableWithColorRes(drawable, colorRes, iconBlendMode);
			}
		}
		// Start and end drawables are tinted as well. A drawable found in both arrays is filtered
		// twice with the same color, and the second filter replaces the first.
		for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
			if (drawable != null) {
				tintDrawableWithColorRes(drawable, colorRes, iconBlendMode);
			}
		}
	}

	/**
	 * Applies color filter to a drawable, if it is not null.
	 */
	public void applyColorFilter(Drawable drawable, int color, Mode mode) {
		if (drawable != null) {
			// Each call replaces any color filter already set on this drawable.
			drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
		}
	}

	/**
	 * Tints a Drawable relative to its accent.
	 * 
	 * @param drawable
	 *            The drawable to tint
	 * @param accent
	 *            true if the drawable has an accent on it, false otherwise.
	 */
	public void tintDrawableByAccent(Drawable drawable, boolean accent) {
		if (accent) {
			tintDrawableWithColorRes(drawable, R.color.app__secondary_color, Mode.SRC_ATOP);
		} else {
			tintDrawableWithColorRes(drawable, R.color.app__tertiary_color, Mode.SRC_ATOP);
		}
	}
}
