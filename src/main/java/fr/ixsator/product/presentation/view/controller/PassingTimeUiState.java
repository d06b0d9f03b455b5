/*
 * Maps a passing time's realtime flag to how it is drawn: fromRealtime picks REALTIME or THEORIC,
 * and the apply methods then set the indicator's visibility and the time text's style and size.
 */
package fr.ixsator.product.presentation.view.controller;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

/**
 * UI states used by passing time rendering.
 */
public enum PassingTimeUiState {

    REALTIME(
            true,
            VISIBLE,
            Typeface.BOLD,
            R.dimen.line_detail__stop_hour_realtime_size
    ),

    THEORIC(
            false,
            INVISIBLE,
            Typeface.NORMAL,
            R.dimen.line_detail__stop_hour_default_size
    );

    private final boolean realtime;

    private final int visibility;

    private final int typefaceStyle;

    private final int textSizeRes;

    PassingTimeUiState(
            boolean realtime,
            int visibility,
            int typefaceStyle,
            int textSizeRes
    ) {
        this.realtime = realtime;
        this.visibility = visibility;
        this.typefaceStyle = typefaceStyle;
        this.textSizeRes = textSizeRes;
    }

    /**
     * Resolves passing time UI state from realtime flag.
     *
     * @param realtime true for realtime state.
     * @return matching UI state.
     */
    public static PassingTimeUiState fromRealtime(boolean realtime) {

        for (PassingTimeUiState state : values()) {

            // true matches REALTIME and false matches THEORIC.
            if (state.realtime == realtime) {

                return state;
            }
        }

        return THEORIC;
    }

    public void applyVisibility(ImageView realtimeIndicatorView) {

        realtimeIndicatorView.setVisibility(visibility);
    }

    public void applyTypeface(TextView passingTimeTextView) {

        // A null typeface makes TextView use the default family in the given style.
        passingTimeTextView.setTypeface(null, typefaceStyle);
    }

    public void applyTextSize(TextView passingTimeTextView) {

        int textSize = passingTimeTextView.getContext()
                .getResources()
                .getDimensionPixelSize(textSizeRes);

        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the value from
        // being scaled a second time as it would be with the default SP unit.
        passingTimeTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
        );
    }
}
