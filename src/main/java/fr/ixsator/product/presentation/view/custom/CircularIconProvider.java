/*
 * Contract for showing an icon over a tinted circular background. The icon comes either from an
 * Iconable at a given size type or from an AccessibilityDrawableType.
 */
package fr.ixsator.product.presentation.view.custom;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;

public interface CircularIconProvider {

    void displayIcon(View background, ImageView iconImageView, Iconable iconable, PorterDuff.Mode colorFilter, IconSizeType sizeType);

    void displayAccessibilityIcon(ImageView iconImageView, View background, AccessibilityDrawableType mainIcon, PorterDuff.Mode colorFilter);

    void displayAccessibilityAltIcon(ImageView iconImageView, View background, AccessibilityDrawableType altIcon, PorterDuff.Mode colorFilter);
}
