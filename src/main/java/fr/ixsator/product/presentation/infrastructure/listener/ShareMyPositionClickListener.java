/*
 * On click it records a screen view, stamps the current time as text and builds a new
 * SharePositionClickListener through the factory, calling its onClick at once with the same view.
 * The stored trip values are passed through unchanged. Nothing is kept between clicks, so each
 * click gets a fresh timestamp and a fresh listener.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;

import java.text.DateFormat;
import java.util.Date;

/**
 * The "share my position" button of the trip follow screen: records the screen and starts the
 * position sharing of the followed trip (SharePositionClickListener), stamped with the current
 * date.
 */
public class ShareMyPositionClickListener implements View.OnClickListener {

    /**
     * Screen name sent to the analytics tracker on every click, before sharing starts.
     */
    private static final String SCREEN_NAME = "ShareMyPosition";

    private final UserPreferences userPreferences;
    private final Date departureDate;
    private final Date arrivalDate;
    private final String arrivalName;
    private final String arrivalCityName;
    private final String finalArrivalTime;
    private final String lang;
    private final String tripNumber;
    private final String cacheKey;
    private final ClickListenerFactory clickListenerFactory;
    private final DialogBoxFactory dialogBoxFactory;
    private final AnalyticsTracker analyticsTracker;

    public ShareMyPositionClickListener(UserPreferences userPreferences, Date departureDate, Date arrivalDate, String arrivalName,
                                        String arrivalCityName, String finalArrivalTime, String lang, String tripNumber,
                                        String cacheKey, ClickListenerFactory clickListenerFactory,
                                        DialogBoxFactory dialogBoxFactory, AnalyticsTracker analyticsTracker) {
        this.userPreferences = userPreferences;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.arrivalName = arrivalName;
        this.arrivalCityName = arrivalCityName;
        this.finalArrivalTime = finalArrivalTime;
        this.lang = lang;
        this.tripNumber = tripNumber;
        this.cacheKey = cacheKey;
        this.clickListenerFactory = clickListenerFactory;
        this.dialogBoxFactory = dialogBoxFactory;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onClick(View view) {
        // Tracking comes first, so the screen is recorded even when the sharing listener then
        // shows the location dialog instead of sharing.
        analyticsTracker.trackScreen(SCREEN_NAME);
        // Formatted with the default locale, time zone and medium style, so the text that ends up
        // in the share message differs from one device setting to another.
        String currentDate = DateFormat.getDateTimeInstance().format(new Date());
        // The clicked view's context is used for the new listener, not a stored one; the factory
        // decides how these arguments reach SharePositionClickListener.
        clickListenerFactory.createSharePositionListener(view.getContext(), currentDate, departureDate, arrivalName, arrivalCityName,
                finalArrivalTime, lang, tripNumber, cacheKey, arrivalDate).onClick(view);
    }
}
