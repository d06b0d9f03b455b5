/*
 * The click first checks that at least one location provider is on; with neither GPS nor network
 * enabled it shows the location dialog and stops. Otherwise it starts SharePositionService with
 * the departure and arrival times formatted by DateTimeManager, then builds a text with the
 * arrival and a position link and opens the system chooser. The service is already started when
 * the share sheet opens, and a failure to open the sheet does not undo that start.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;

import java.util.Date;

/**
 * Starts sharing the user's position along the followed trip: SharePositionService sends it
 * from the trip's departure until its arrival (the two times it reads back with
 * DateTimeManager.parseSlashDateTime), then the trip is offered to the share sheet. Without any location
 * provider, the location dialog is shown instead.
 */
public class SharePositionClickListener implements View.OnClickListener {

    /**
     * Used for the service, the chooser and the dialog; the clicked view itself is not used.
     */
    private final Context context;
    private final ShareOptionIntentFactory shareOptionIntentFactory;
    private final DateTimeManager dateTimeManager;
    private final Date departureDate;
    private final Date arrivalDate;
    private final String arrivalName;
    private final String arrivalCityName;
    private final String finalArrivalTime;
    private final String lang;
    private final String tripNumber;
    /**
     * Text stamp of when sharing began, placed in parentheses at the end of the message.
     */
    private final String currentDate;
    private final String cacheKey;
    private final LocationManagerWrapper locationManagerWrapper;
    private final ClickListenerFactory clickListenerFactory;
    private final DialogBoxFactory dialogBoxFactory;

    public SharePositionClickListener(Context context, ShareOptionIntentFactory shareOptionIntentFactory, DateTimeManager dateTimeManager,
                                      Date departureDate, Date arrivalDate, String arrivalName, String arrivalCityName,
                                      String finalArrivalTime, String lang, String tripNumber, String currentDate, String cacheKey,
                                      LocationManagerWrapper locationManagerWrapper, ClickListenerFactory clickListenerFactory,
                                      DialogBoxFactory dialogBoxFactory) {
        this.context = context;
        this.shareOptionIntentFactory = shareOptionIntentFactory;
        this.dateTimeManager = dateTimeManager;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.arrivalName = arrivalName;
        this.arrivalCityName = arrivalCityName;
        this.finalArrivalTime = finalArrivalTime;
        this.lang = lang;
        this.tripNumber = tripNumber;
        this.currentDate = currentDate;
        this.cacheKey = cacheKey;
        this.locationManagerWrapper = locationManagerWrapper;
        this.clickListenerFactory = clickListenerFactory;
        this.dialogBoxFactory = dialogBoxFactory;
    }

    @Override
    public void onClick(View view) {
        // The dialog needs both providers off: one enabled provider is enough to go on sharing.
        if (!locationManagerWrapper.isGpsEnabled() && !locationManagerWrapper.isNetworkEnabled()) {
            // The last argument to the dialog is null; returning here means no service start and
            // no share sheet.
            dialogBoxFactory.createLocationDialog(context, clickListenerFactory.createLocationSettingsListener(context), null).show();
            return;
        }

        Intent serviceIntent = new Intent(context, SharePositionService.class);
        // These extra keys must match what SharePositionService reads; both times travel as text
        // in DateTimeManager's slash format.
        serviceIntent.putExtra("EXTRA__SHARE_POSITION_DEPARTURE_TIME", dateTimeManager.formatSlashDateTime(departureDate));
        serviceIntent.putExtra("EXTRA__SHARE_POSITION_ARRIVAL_TIME", dateTimeManager.formatSlashDateTime(arrivalDate));
        context.startService(serviceIntent);

        // Example: arrivalName "Gare", city "Lyon", time "18:42" and stamp S give "Gare, Lyon
        // 18:42 (S)"; a null part is written as "null" by string concatenation.
        String body = arrivalName + ", " + arrivalCityName + " " + finalArrivalTime + " (" + currentDate + ")";
        Intent shareIntent = shareOptionIntentFactory.createTextShareIntent(arrivalName, body, shareOptionIntentFactory.createPositionSharingLink(cacheKey, tripNumber));
        try {
            // The chooser's title is the arrival name. When no app can take the text, the
            // exception is only printed and the service started above is left running.
            context.startActivity(Intent.createChooser(shareIntent, arrivalName));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
