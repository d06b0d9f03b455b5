/*
 * Gives a single short vibration through the system Vibrator service, which is looked up from the
 * stored context.
 */
package fr.ixsator.product.presentation.infrastructure.phone;

import android.content.Context;
import android.os.Vibrator;

public class PhoneVibrationController {

    private final Context context;

    public PhoneVibrationController(final Context context) {
        this.context = context;
    }


    /**
     * Fetches the service anew on each call; plays one fixed pulse with no pattern.
     */
    public void vibrate2() {
        final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 200 milliseconds
        vibrator.vibrate(200);
    }

}
