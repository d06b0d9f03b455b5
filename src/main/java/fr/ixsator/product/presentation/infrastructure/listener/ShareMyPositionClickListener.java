package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;

import java.text.DateFormat;
import java.util.Date;

/**
 * The "share my position" button: records the screen and shares the current section through the
 * share-position listener.
 */
public class ShareMyPositionClickListener implements View.OnClickListener {

    private static final String SCREEN_NAME = "ShareMyPosition";

    private final UserPreferences userPreferences;
    private final Date waitingTime;
    private final Date dateTimeShareButton;
    private final String validFrom;
    private final String lineName;
    private final String direction;
    private final String transportTime;
    private final String shortRouteName;
    private final String itineraryName;
    private final ClickListenerFactory clickListenerFactory;
    private final DialogBoxFactory dialogBoxFactory;
    private final AnalyticsTracker analyticsTracker;

    public ShareMyPositionClickListener(UserPreferences userPreferences, Date waitingTime, Date dateTimeShareButton, String validFrom,
                                        String lineName, String direction, String transportTime, String shortRouteName,
                                        String itineraryName, ClickListenerFactory clickListenerFactory,
                                        DialogBoxFactory dialogBoxFactory, AnalyticsTracker analyticsTracker) {
        this.userPreferences = userPreferences;
        this.waitingTime = waitingTime;
        this.dateTimeShareButton = dateTimeShareButton;
        this.validFrom = validFrom;
        this.lineName = lineName;
        this.direction = direction;
        this.transportTime = transportTime;
        this.shortRouteName = shortRouteName;
        this.itineraryName = itineraryName;
        this.clickListenerFactory = clickListenerFactory;
        this.dialogBoxFactory = dialogBoxFactory;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onClick(View view) {
        analyticsTracker.trackScreen(SCREEN_NAME);
        String currentDate = DateFormat.getDateTimeInstance().format(new Date());
        clickListenerFactory.createSharePositionListener(view.getContext(), currentDate, waitingTime, validFrom, lineName, direction,
                transportTime, shortRouteName, itineraryName, dateTimeShareButton).onClick(view);
    }
}
