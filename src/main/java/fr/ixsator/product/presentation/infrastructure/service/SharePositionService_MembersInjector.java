package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

/**
 * Writes the three fields directly, so they must stay non-private and in this package. onCreate
 * sets them before it builds the location client.
 */
public final class SharePositionService_MembersInjector implements MembersInjector<SharePositionService> {
    public static void injectSharePositionSignalRController(SharePositionService instance, SharePositionSignalRController sharePositionSignalRController) {
        instance.sharePositionSignalRController = sharePositionSignalRController;
    }

    public static void injectDateTimeManager(SharePositionService instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectUserTripPreferences(SharePositionService instance, UserTripPreferences userTripPreferences) {
        instance.userTripPreferences = userTripPreferences;
    }
}
