/*
 * Configures a transport options screen for the activity that hosts it: a title string and, for
 * the travel, walking, transit, provider, bicycle and car options, the reset control and the
 * separator, a View visibility value to apply. fromActivity picks the configuration from the host
 * class, and the getters hand the stored View.VISIBLE or View.GONE constants to the caller.
 * DEFAULT, tied to MainActivity, shows everything; SERVICE_UPDATE, tied to ServiceUpdateActivity,
 * shows only the provider option.
 */
package fr.ixsator.product.presentation.model.type;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity;

public enum TransportOptionType {

    /**
     * Visibility arguments come in constructor order: travel, walking, transit, provider, bicycle,
     * car, reset, blank separator; the final flag is useTravelModeTypeVisibility.
     */
    DEFAULT(MainActivity.class, R.string.plan_trip_option_title, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, true),
    SERVICE_UPDATE(ServiceUpdateActivity.class, R.string.service_update_option_title, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, false);

    private final Class activityParent;
    private final int optionTitle, travelOptionVisibility, walkingOptionVisibility, transitOptionVisibility,
            providerOptionVisibility, bicycleOptionVisibility, carOptionVisibility, resetVisibility, blankSeparatorVisibility;
    private final boolean useTravelModeTypeVisibility;

    TransportOptionType(Class activityParent,
                        int optionTitle,
                        int travelOptionVisibility,
                        int walkingOptionVisibility,
                        int transitOptionVisibility,
                        int providerOptionVisibility,
                        int bicycleOptionVisibility,
                        int carOptionVisibility,
                        int resetVisibility,
                        int blankSeparatorVisibility,
                        boolean useTravelModeTypeVisibility) {

        this.activityParent = activityParent;
        this.optionTitle = optionTitle;
        this.travelOptionVisibility = travelOptionVisibility;
        this.walkingOptionVisibility = walkingOptionVisibility;
        this.transitOptionVisibility = transitOptionVisibility;
        this.providerOptionVisibility = providerOptionVisibility;
        this.bicycleOptionVisibility = bicycleOptionVisibility;
        this.carOptionVisibility = carOptionVisibility;
        this.resetVisibility = resetVisibility;
        this.blankSeparatorVisibility = blankSeparatorVisibility;
        this.useTravelModeTypeVisibility = useTravelModeTypeVisibility;
    }

    /**
     * Compares canonical names rather than Class objects, so only the exact declared class
     * matches; a subclass, or a class without a canonical name such as an anonymous one, falls
     * back to DEFAULT, and a null argument throws NullPointerException.
     */
    public static TransportOptionType fromActivity(Class clazz) {

        for (TransportOptionType transportOptionType : values()) {
            if (transportOptionType.activityParent.getCanonicalName().equals(clazz.getCanonicalName())) {
                return transportOptionType;
            }
        }

        return DEFAULT;
    }

    public int getBicycleOptionVisibility() {
        return bicycleOptionVisibility;
    }

    public int getBlankSeparatorVisibility() {
        return blankSeparatorVisibility;
    }

    public int getCarOptionVisibility() {
        return carOptionVisibility;
    }

    public int getOptionTitle() {
        return optionTitle;
    }

    public int getProviderOptionVisibility() {
        return providerOptionVisibility;
    }

    public int getResetVisibility() {
        return resetVisibility;
    }

    public int getTransitOptionVisibility() {
        return transitOptionVisibility;
    }

    public int getTravelOptionVisibility() {
        return travelOptionVisibility;
    }

    public int getWalkingOptionVisibility() {
        return walkingOptionVisibility;
    }

    /**
     * Returns the stored flag, true only for DEFAULT and false for SERVICE_UPDATE.
     */
    public boolean hasToUseTravelModeTypeVisibility() {
        return useTravelModeTypeVisibility;
    }
}
