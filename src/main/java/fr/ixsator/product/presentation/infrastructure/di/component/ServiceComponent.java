/*
 * Declares a component with one inject method per background service type. Each call fills the
 * given service's injectable members and leaves the object otherwise unchanged.
 * DaggerServiceComponent implements it, drawing objects from an ApplicationComponent and a
 * ServiceModule.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import dagger.Component;

import fr.ixsator.product.presentation.infrastructure.service.BackgroundLocationService;
import fr.ixsator.product.presentation.infrastructure.service.DownloadService;
import fr.ixsator.product.presentation.infrastructure.service.FirebaseInstanceIDListenerService;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.infrastructure.service.LocationUpdatesService;
import fr.ixsator.product.presentation.infrastructure.service.MessagingService;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService;
import fr.ixsator.product.presentation.infrastructure.service.TripFollowAlertService;

@Component
public interface ServiceComponent {
  /**
   * Overloads are chosen by the argument's compile-time type, so a service must be passed as its
   * concrete class to get its own fields injected.
   */
  void inject(BackgroundLocationService backgroundLocationService);

  void inject(DownloadService downloadService);

  void inject(FirebaseInstanceIDListenerService firebaseInstanceIDListenerService);

  void inject(IncomingTripAlertService incomingTripAlertService);

  void inject(LocationUpdatesService locationUpdatesService);

  void inject(MessagingService messagingService);

  void inject(SharePositionService sharePositionService);

  void inject(TripFollowAlertService tripFollowAlertService);
}
