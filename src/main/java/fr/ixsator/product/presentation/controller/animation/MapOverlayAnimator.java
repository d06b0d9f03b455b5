/*
 * Slides four overlay images outward from a shared center with an anticipate-overshoot motion, and
 * can move them back. Offsets are given in dp and converted to pixels so the spread looks the same
 * across screen densities. Each view's property animator gets both an X and a Y target, so the two
 * calls on one view run together as a single 700 ms animation.
 */
package fr.ixsator.product.presentation.controller.animation;

import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;

import javax.inject.Inject;

public class MapOverlayAnimator {

  private final DensityIndependentPixelConverter pixelConverter;
  private final AnticipateOvershootInterpolator interpolator;

  @Inject
  public MapOverlayAnimator(DensityIndependentPixelConverter pixelConverter) {
    this.pixelConverter = pixelConverter;
    this.interpolator = new AnticipateOvershootInterpolator();
  }

  public void animateExpand(ImageView top,
                            ImageView left,
                            ImageView right,
                            ImageView bottom) {
    int topMon = pixelConverter.dpToPx(80);
    int sideMon = pixelConverter.dpToPx(56);
    int botMon = pixelConverter.dpToPx(38);
    int yMon = pixelConverter.dpToPx(18);

    // The top image moves 80 dp left and 18 dp up. The bottom image moves down 80 − 18 = 62 dp,
    // and the left and right images move 56 dp sideways and 38 dp down.
    top.animate().translationX(-topMon).setInterpolator(interpolator).setDuration(700);
    top.animate().translationY(-yMon).setInterpolator(interpolator).setDuration(700);

    left.animate().translationX(-sideMon).setInterpolator(interpolator).setDuration(700);
    left.animate().translationY(botMon).setInterpolator(interpolator).setDuration(700);

    right.animate().translationX(sideMon).setInterpolator(interpolator).setDuration(700);
    right.animate().translationY(botMon).setInterpolator(interpolator).setDuration(700);

    bottom.animate().translationY(topMon - yMon).setInterpolator(interpolator).setDuration(700);
  }

  public void resetPositions(
          ImageView top,
          ImageView left,
          ImageView right,
          ImageView bottom
  ) {
    // Both values are 0 px, which returns every image to its laid-out position; no duration or
    // interpolator is set here, so each view's animator keeps the ones it had last.
    int zero = pixelConverter.dpToPx(0);
    int pos = pixelConverter.dpToPx(0);

    top.animate().translationX(zero);
    top.animate().translationY(pos);

    left.animate().translationX(zero);
    left.animate().translationY(pos);

    right.animate().translationX(zero);
    right.animate().translationY(pos);

    bottom.animate().translationY(pos);
  }
}
