package fr.ixsator.product.presentation.view.custom;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Maps transport mode strings, with an optional subtype, to icons, colours and backgrounds for
 * views.
 */
public interface TransportModeDrawableBuilder {

    int getIconResId(String modeType, String subtypeType);

    /**
     * For each transport mode this method provides the matching icon to use for the mode.
     *
     * @param mode The transport mode
     * @return The {@link Drawable} form of the icon
     */
    Drawable getDrawable(String mode);

    /**
     * Applies to the view the look matching the given transport mode and subtype.
     *
     * @param view     The view to which the look is applied
     * @param mode     The kind of transport
     * @param subType  The subtype of the transport
     * @param disabled Whether the view is disabled
     */
    void applyToView(View view,
                     String mode,
                     String subType,
                     boolean disabled);

    void bindIcon(ImageView foregroundBinder, View backgroundBinder, String modeTransport);

    void bindIconWithColor(ImageView foregroundBinder, View backgroundBinder, String modeTransport, int colorId);

    void bindIconWithSubtype(ImageView foregroundBinder, View backgroundBinder, String modeTransport, String subtype);

    void bindIconByMode(ImageView foregroundBinder, String modeTransport, String subtype, boolean disabled);

    /**
     * For each transport mode this method provides the matching color.
     * @param mode The transport mode
     * @return the color id in resource.
     */
    int getColorResId(String mode);

    /**
     * Applies to the view the background matching the given transport mode and subtype.
     *
     * @param view     The view to which the background is applied
     * @param mode     The kind of transport
     * @param subtype  The subtype of the transport
     * @param disabled Whether the view is disabled
     */
    void applyBackground(View view, String mode, String subtype, boolean disabled);

    void bindBackgroundIcon(ImageView foregroundBinder, View backgroundBinder, String modeTransport);
}
