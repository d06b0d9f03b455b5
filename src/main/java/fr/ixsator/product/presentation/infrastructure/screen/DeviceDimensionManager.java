/*
 * Exposes the display height in pixels and the screen density factor.
 */
package fr.ixsator.product.presentation.infrastructure.screen;

public interface DeviceDimensionManager {

    int getHeightPixels();

    float getDensity();

}
