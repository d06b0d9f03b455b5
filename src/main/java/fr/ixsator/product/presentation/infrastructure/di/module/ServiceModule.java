/*
 * Declares how five collaborators for notifications and bitmaps are built, each @Provides method
 * constructing one concrete class from parameters the graph fills in. The methods chain:
 * provideBitmapManager feeds provideNotificationFactory, whose result feeds
 * provideNotificationController. No scope annotation appears, so every request for one of these
 * types runs its method again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.Provides;

import fr.ixsator.product.data.translator.NotificationTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.presentation.controller.notification.NotificationControllerImpl;
import fr.ixsator.product.presentation.infrastructure.bitmap.AndroidBitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactoryImpl;
import fr.ixsator.product.presentation.model.mapper.NotificationModelMapper;

@dagger.Module
public class ServiceModule {
  //region Data

  @Provides
  public NotificationTranslator provideNotificationTranslator(JsonParser jsonParser, TripPointTranslator tripPointTranslator, DateTimeManager dateTimeManager) {
    // Each call returns a new NotificationTranslator, and none of its three dependencies is
    // provided in this class.
    return new NotificationTranslator(jsonParser, tripPointTranslator, dateTimeManager);
  }

  //endregion

  //region Presentation

  @Provides
  public BitmapManager provideBitmapManager() {
    // AndroidBitmapManager needs no dependencies, and returning it as BitmapManager lets
    // notification code depend only on the interface.
    return new AndroidBitmapManager();
  }

  @Provides
  NotificationController provideNotificationController(Context context, NotificationFactory notificationFactory) {
    return new NotificationControllerImpl(context, notificationFactory);
  }

  @Provides
  public NotificationFactory provideNotificationFactory(Context context, BitmapManager bitmapManager) {
    // Consumes the BitmapManager bound above.
    return new NotificationFactoryImpl(context, bitmapManager);
  }

  @Provides
  public NotificationModelMapper provideNotificationModelMapper(Context context, DateTimeManager dateTimeManager) {
    return new NotificationModelMapper(context, dateTimeManager);
  }

  //endregion
}
