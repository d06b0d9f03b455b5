/*
 * Each method fetches the white oval drawable and tints it through the painter with the source's
 * getIconId() value and the given mode. It then sets that oval as a background and sets the icon
 * image. Note the argument order: displayIcon takes the background first, while the accessibility
 * methods take the image view first.
 */
package fr.ixsator.product.presentation.view.custom;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;

import javax.inject.Inject;

public class CircularIconProviderImpl implements  CircularIconProvider {

    private final DrawablePainter painter;
    private final DrawableProvider drawableProvider;

    @Inject
    public CircularIconProviderImpl(DrawablePainter painter, DrawableProvider drawableProvider) {
        this.painter = painter;
        this.drawableProvider = drawableProvider;
    }

    /**
     * With a null background view, the circle goes behind the icon on the image view itself.
     */
    private void applyBackground(ImageView iconImageView, View background, Drawable circleIcon) {
        if (background == null) {
            iconImageView.setBackground(circleIcon);
        } else {
            background.setBackground(circleIcon);
        }
    }

    @Override
    public void displayIcon(View background, ImageView iconImageView, Iconable iconable, PorterDuff.Mode color, IconSizeType sizeType) {
        final Drawable drawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
        painter.tintDrawableWithColorRes(drawable, iconable.getIconId(), color);
        // Unlike the accessibility methods, background is used directly here and must not be null.
        // The icon comes from the size-specific id.
        background.setBackground(drawable);
        iconImageView.setImageResource(iconable.getIconIdForSize(sizeType));
    }

    @Override
    public void displayAccessibilityIcon(ImageView iconImageView, View background, AccessibilityDrawableType type, PorterDuff.Mode color) {
        final Drawable drawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
        painter.tintDrawableWithColorRes(drawable, type.getIconId(), color);
        // This method uses the small icon resource; displayAccessibilityAltIcon uses the large
        // one.
        iconImageView.setImageResource(type.getSmallIconRes());
        applyBackground(iconImageView, background, drawable);
    }

    @Override
    public void displayAccessibilityAltIcon(ImageView iconImageView, View background, AccessibilityDrawableType type, PorterDuff.Mode color) {
        final Drawable drawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
        painter.tintDrawableWithColorRes(drawable, type.getIconId(), color);
        iconImageView.setImageResource(type.getLargeIconRes());
        applyBackground(iconImageView, background, drawable);
    }
}
