/*
 * Maps each domain travel mode option, found by code or by position, to an icon and a label
 * resource. The three showIf methods all go through showIfRequired, which sets a panel visible or
 * gone depending on whether the domain option's required modes include the given TravelModeType.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TravelModeOptionType;
import fr.ixsator.product.domain.type.TravelModeType;

/**
 * Pairs each domain travel mode option with its icon and label, and shows the option panels
 * (bicycle, car, public transport) that the option's modes need.
 */
public enum TravelModeOptionTypeAdapter {
    /**
     * PUBLIC_TRANSPORT and SCHOOL share the bus icon and differ only in label.
     */
    PUBLIC_TRANSPORT(TravelModeOptionType.PUBLIC_TRANSPORT, R.drawable.generated__mode_bus_24dp, R.string.transport_mode_bus),
    BIKE_PUBLIC_TRANSPORT(TravelModeOptionType.BIKE_PUBLIC_TRANSPORT, R.drawable.generated__mode_bike_24dp, R.string.transport_mode_bike),
    PUBLIC_TRANSPORT_CAR(TravelModeOptionType.PUBLIC_TRANSPORT_CAR, R.drawable.generated__mode_car_24dp, R.string.transport_mode_car),
    SCHOOL(TravelModeOptionType.SCHOOL, R.drawable.generated__mode_bus_24dp, R.string.transport_mode_school),
    CARPOOLING(TravelModeOptionType.CARPOOLING, R.drawable.generated__mode_car_pooling_24dp, R.string.transport_mode_car_pool);

    private final TravelModeOptionType type;
    private final int iconRes;
    private final int labelRes;

    TravelModeOptionTypeAdapter(TravelModeOptionType type, int iconRes, int labelRes) {
        this.type = type;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    /**
     * Looks the option up by the domain code; an unknown code gives the domain's fallback,
     * PUBLIC_TRANSPORT.
     */
    public static TravelModeOptionTypeAdapter fromCode(int code) {
        // The loop returns the adapter that wraps the domain option; if none wraps it,
        // PUBLIC_TRANSPORT is returned.
        TravelModeOptionType optionType = TravelModeOptionType.fromCode(code);
        for (TravelModeOptionTypeAdapter adapter : values()) {
            if (adapter.type == optionType) {
                return adapter;
            }
        }
        return PUBLIC_TRANSPORT;
    }

    /**
     * Relies on declaration order: an ordinal outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException, and reordering the constants changes what a given ordinal
     * means.
     */
    public static TravelModeOptionTypeAdapter fromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public TravelModeOptionType getType() {
        return this.type;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public void showIfBike(View view) {
        showIfRequired(view, TravelModeType.BIKE);
    }

    public void showIfCar(View view) {
        showIfRequired(view, TravelModeType.CAR);
    }

    public void showIfPublicTransport(View view) {
        showIfRequired(view, TravelModeType.PUBLIC_TRANSPORT);
    }

    private void showIfRequired(View view, TravelModeType mode) {
        // The loop does not stop at a match, and with no required modes the view is gone. For
        // example, if an option required BIKE and PUBLIC_TRANSPORT, showIfBike and
        // showIfPublicTransport would show their views and showIfCar would set its view to GONE.
        boolean required = false;
        for (TravelModeType requiredMode : this.type.getRequiredModes()) {
            if (requiredMode == mode) {
                required = true;
            }
        }
        view.setVisibility(required ? View.VISIBLE : View.GONE);
    }
}
