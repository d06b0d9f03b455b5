/*
 * Assigns the three injected fields of SharePositionService. injectMembers asks each provider for
 * a value once per call and passes it to a static setter that writes the package-private field
 * directly.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

public final class SharePositionService_MembersInjector implements MembersInjector<SharePositionService> {
  private final Provider<SharePositionSignalRController> sharePositionSignalRControllerProvider;
  private final Provider<DateTimeManager> dateTimeManagerProvider;
  private final Provider<UserTripPreferences> userTripPreferencesProvider;

  public SharePositionService_MembersInjector(Provider<SharePositionSignalRController> sharePositionSignalRControllerProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<UserTripPreferences> userTripPreferencesProvider) {
    this.sharePositionSignalRControllerProvider = sharePositionSignalRControllerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
  }

  @Override
  public void injectMembers(SharePositionService instance) {
    // Set in declaration order, so a provider that throws leaves the later fields unset.
    injectSharePositionSignalRController(instance, sharePositionSignalRControllerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectUserTripPreferences(instance, userTripPreferencesProvider.get());
  }

    /**
     * The start runnable connects the controller; it then receives every fix and is disconnected
     * in onDestroy.
     */
    public static void injectSharePositionSignalRController(SharePositionService instance, SharePositionSignalRController sharePositionSignalRController) {
        instance.sharePositionSignalRController = sharePositionSignalRController;
    }

    /**
     * Parses the departure and arrival strings and supplies the device time for the scheduling and
     * stop checks.
     */
    public static void injectDateTimeManager(SharePositionService instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    /**
     * Source of the current trip id whose key is shared; without a key the service stops itself.
     */
    public static void injectUserTripPreferences(SharePositionService instance, UserTripPreferences userTripPreferences) {
        instance.userTripPreferences = userTripPreferences;
    }
}
