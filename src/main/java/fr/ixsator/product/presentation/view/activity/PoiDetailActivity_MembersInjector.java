/*
 * Assigns the nine collaborators a PoiDetailActivity needs straight into its package-visible
 * fields, one static method per field. These are the map wrapper, logger, controllers, converter,
 * presenter, adapter factory and icon provider. The methods keep no state and check nothing, so
 * they can run in any order, and a null argument is stored as given. Each must run before the
 * activity code that reads its field.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.presenter.PoiDetailPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;

public final class PoiDetailActivity_MembersInjector {
   /**
    * Each setter overwrites whatever the field already held, so a second call leaves the later
    * argument in place.
    */
   public static void injectMapWrapper(PoiDetailActivity instance, MapWrapper mapWrapper)
   {
      instance.mapWrapper = mapWrapper;
   }
   
   public static void injectLoggerWrapper(PoiDetailActivity instance, LoggerWrapper loggerWrapper)
   {
      instance.loggerWrapper = loggerWrapper;
   }
   
   public static void injectFavoriteVisualController(PoiDetailActivity instance, FavoriteVisualController favoriteVisualController)
   {
      instance.favoriteVisualController = favoriteVisualController;
   }
   
   public static void injectLocationServicesController(PoiDetailActivity instance, LocationServicesController locationServicesController)
   {
      instance.locationServicesController = locationServicesController;
   }
   
   public static void injectWebRequestVisualController(PoiDetailActivity instance, WebRequestVisualController webRequestVisualController)
   {
      instance.webRequestVisualController = webRequestVisualController;
   }
   
   public static void injectDeviceIndependentConverter(PoiDetailActivity instance, DeviceIndependentConverter deviceIndependentConverter)
   {
      instance.deviceIndependentConverter = deviceIndependentConverter;
   }
   
   /**
    * Only the activity's reference is set here; the presenter is not given the activity, so that
    * link has to be made separately.
    */
   public static void injectPresenter(PoiDetailActivity instance, PoiDetailPresenter presenter)
   {
      instance.presenter = presenter;
   }
   
   public static void injectAdapterFactory(PoiDetailActivity instance, AdapterFactory adapterFactory)
   {
      instance.adapterFactory = adapterFactory;
   }
   
   public static void injectCircularIconProvider(PoiDetailActivity instance, CircularIconProvider circularIconProvider)
   {
      instance.circularIconProvider = circularIconProvider;
   }
}
