/*
 * Starts an endless animation that sweeps an ImageView drawable's level from 0 to 10000, the
 * maximum drawable level, once per second and restarts each cycle.
 */
package fr.ixsator.product.presentation.view.custom.animation;

import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.widget.ImageView;

import javax.inject.Inject;

public class CustomAnimator {
    @Inject
    public CustomAnimator()
    {

    }
    public void animateLevel(ImageView img){
        // The animator calls setLevel, so this only shows an effect for drawables that render by
        // level.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(img.getDrawable(),
                "level", 0, 10000);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.start();
    }
}
