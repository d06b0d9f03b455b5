package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;

import java.util.Date;

/**
 * Shares, as text, the section of the trip the user is on: line, direction, route, departure
 * time and waiting time.
 */
public class SharePositionClickListener implements View.OnClickListener {

    private final Context context;
    private final ShareOptionIntentFactory shareOptionIntentFactory;
    private final DateTimeManager dateTimeManager;
    private final Date waitingTime;
    private final Date dateTimeShareButton;
    private final String validFrom;
    private final String lineName;
    private final String direction;
    private final String transportTime;
    private final String shortRouteName;
    private final String currentDate;
    private final String itineraryName;
    private final LocationManagerWrapper locationManagerWrapper;
    private final ClickListenerFactory clickListenerFactory;
    private final DialogBoxFactory dialogBoxFactory;

    public SharePositionClickListener(Context context, ShareOptionIntentFactory shareOptionIntentFactory, DateTimeManager dateTimeManager,
                                      Date waitingTime, Date dateTimeShareButton, String validFrom, String lineName, String direction,
                                      String transportTime, String shortRouteName, String currentDate, String itineraryName,
                                      LocationManagerWrapper locationManagerWrapper, ClickListenerFactory clickListenerFactory,
                                      DialogBoxFactory dialogBoxFactory) {
        this.context = context;
        this.shareOptionIntentFactory = shareOptionIntentFactory;
        this.dateTimeManager = dateTimeManager;
        this.waitingTime = waitingTime;
        this.dateTimeShareButton = dateTimeShareButton;
        this.validFrom = validFrom;
        this.lineName = lineName;
        this.direction = direction;
        this.transportTime = transportTime;
        this.shortRouteName = shortRouteName;
        this.currentDate = currentDate;
        this.itineraryName = itineraryName;
        this.locationManagerWrapper = locationManagerWrapper;
        this.clickListenerFactory = clickListenerFactory;
        this.dialogBoxFactory = dialogBoxFactory;
    }

    @Override
    public void onClick(View view) {
        StringBuilder body = new StringBuilder();
        body.append(shortRouteName).append(' ').append(lineName).append(" - ").append(direction);
        if (dateTimeShareButton != null) {
            body.append('\n').append(dateTimeManager.formatHourMinute(dateTimeShareButton));
        }
        if (waitingTime != null) {
            body.append(" (").append(dateTimeManager.formatHourMinute(waitingTime)).append(')');
        }
        body.append('\n').append(validFrom).append(' ').append(transportTime).append('\n').append(currentDate);
        Intent shareIntent = shareOptionIntentFactory.createTextShareIntent(itineraryName, body.toString(), "");
        try {
            context.startActivity(Intent.createChooser(shareIntent, itineraryName));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
