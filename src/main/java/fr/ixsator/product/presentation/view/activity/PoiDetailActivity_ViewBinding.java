/*
 * Connects a PoiDetailActivity to the views of its inflated layout and tears that connection down
 * again. The constructor looks up each view in target by resource id, casts it and stores it in
 * the activity's fields. Four buttons also get click listeners that forward to activity methods,
 * and their views are kept here so unbind can detach them after clearing the activity's fields.
 * The constructor must finish before the activity touches those fields, and unbind may be called
 * only once.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PoiDetailActivity_ViewBinding extends BaseActivity_ViewBinding
{
   /**
    * Activity being bound; unbind sets it to null and checks it to detect a second call.
    */
   private PoiDetailActivity activity;
   
   /**
    * Uncast references to the four clickable buttons, kept so unbind can remove their listeners
    * after the matching activity fields have already been nulled.
    */
   private View favoriteButtonView;
   private View departureButtonView;
   private View arrivalButtonView;
   private View nearbyTransitButtonView;
   
   public PoiDetailActivity_ViewBinding(final PoiDetailActivity activity,
      View target)
   {
      // The base binding runs first, so any views it assigns are in place before the ones below.
      super(activity, target);
      
      this.activity = activity;
      
      // findRequiredViewAsType throws an IllegalStateException if the id is absent from target or
      // the view has another type; the quoted text only feeds that error message.
      activity.toolbar = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details_activity__toolbar,
            "field 'toolbar'", Toolbar.class);
      
      activity.mapLayout = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details__map, "field 'mapLayout'", RelativeLayout.class);
      
      activity.coordinatorLayout = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details__coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
      
      activity.footer = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details__footer, "field 'footer'", LinearLayout.class);
      
      View view;
      
      // Found as a plain View first because the same object is both cast into a field and given a
      // listener; the message names both uses.
      view = Utils
         .findRequiredView(target, R.id.generated__poi_details__stop_favourite_button,
            "field 'addFavouritesButton' and method 'onFavoriteClicked'");
      activity.addFavouritesButton = Utils
         .castView(view, R.id.generated__poi_details__stop_favourite_button,
            "field 'addFavouritesButton'", Button.class);
      
      favoriteButtonView = view;
      // The debouncing listener ignores taps that arrive before it re-enables itself on the main
      // thread, so a quick double tap calls onFavoriteClicked once.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.onFavoriteClicked();
         }
      });
      
      // The departure, arrival and nearby-transit buttons below repeat the favorite button's
      // steps, each forwarding to its own activity method.
      view = Utils
         .findRequiredView(target, R.id.generated__poi_details__trip_departure_button,
            "field 'setAsDeparture' and method 'setThisPoiAsDeparture'");
      activity.setAsDeparture = Utils
         .castView(view, R.id.generated__poi_details__trip_departure_button,
            "field 'setAsDeparture'", Button.class);
      departureButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.setThisPoiAsDeparture();
         }
      });
      
      view = Utils
         .findRequiredView(target, R.id.generated__poi_details__trip_arrival_button,
            "field 'setAsArrivalButton' and method 'setThisPoiAsArrival'");
      activity.setAsArrivalButton = Utils
         .castView(view, R.id.generated__poi_details__trip_arrival_button,
            "field 'setAsArrivalButton'", Button.class);
      arrivalButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.setThisPoiAsArrival();
         }
      });
      
      view = Utils
         .findRequiredView(target, R.id.generated__poi_details__nearby_transit_button,
            "field 'seeNearbyTransitButton' and method 'seeNearByTransit'");
      activity.seeNearbyTransitButton = Utils
         .castView(view, R.id.generated__poi_details__nearby_transit_button,
            "field 'seeNearbyTransitButton'", Button.class);
      nearbyTransitButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.seeNearByTransit();
         }
      });
      
      activity.bottomSheetView = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details_bottom_sheet, "field 'bottomSheetView'", FrameLayout.class);
      
      activity.poiName = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details_title, "field 'poiName'", TextView.class);
      
      // These two ids lack the poi_details prefix but are still required, so any layout bound to
      // this activity must contain them.
      activity.poiDistance = Utils
         .findRequiredViewAsType(target, R.id.around_me_distance, "field 'poiDistance'", TextView.class);
      
      activity.poiDistanceContainer = Utils
         .findRequiredViewAsType(target, R.id.toolbar_distance_container, "field 'poiDistanceContainer'", LinearLayout.class);
      
      activity.availableBikeNumber = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_available_bike_number, "field 'availableBikeNumber'", TextView.class);
      
      activity.availableBikeNumberSuffix = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_available_bike_number_suffix, "field 'availableBikeNumberSuffix'", TextView.class);
      
      activity.availableBikePlace = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_available_bike_place, "field 'availableBikePlace'", TextView.class);
      
      activity.availableBikePlaceSuffix = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_available_bike_place_suffix, "field 'availableBikePlaceSuffix'", TextView.class);
      
      activity.bikeAvaibilityContainer = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_bike_avaibility_container, "field 'bikeAvaibilityContainer'", LinearLayout.class);
      
      activity.poiDetailIcon = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_details_icon, "field 'poiDetailIcon'", ImageView.class);
      
      // Looked up without a type cast, so any view class is accepted for this container.
      activity.poiDetailIconContainer = Utils
         .findRequiredView(target, R.id.poi_details_icon_container, "field 'poiDetailIconContainer'");
      
      activity.bikeStationStatus = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_header_bike_status, "field 'bikeStationStatus'", TextView.class);
      
      activity.poiCityNameOrAddress = Utils
         .findRequiredViewAsType(target, R.id.generated__poi_detail_header_city_name, "field 'poiCityNameOrAddress'", TextView.class);
      
      activity.greenPContainer = Utils
         .findRequiredView(target, R.id.poi_detail_activity__green_p, "field 'greenPContainer'");
      
      activity.greenPFares = Utils
         .findRequiredViewAsType(target, R.id.poi_detail_activity__green_p_fares, "field 'greenPFares'", TextView.class);
      
      activity.greenPCapacity = Utils
         .findRequiredViewAsType(target, R.id.poi_detail_activity__green_p_capacity_places, "field 'greenPCapacity'", TextView.class);
      
      // The loading animation image and its container are both required; the layout must contain
      // them even when nothing is loading.
      activity.progressAnimation = Utils
         .findRequiredViewAsType(target, R.id.bottom_sheet_loading_progress_bar, "field 'progressAnimation'", ImageView.class);
      
      activity.progressAnimationContent = Utils
         .findRequiredViewAsType(target, R.id.bottom_sheet_loading_progress_bar_content, "field 'progressAnimationContent'", RelativeLayout.class);
   }
   
   @Override
   public void unbind()
   {
      // The activity is read into a local and the field cleared before any other work, so a second
      // unbind throws instead of clearing twice.
      PoiDetailActivity activity = this.activity;
      if(activity == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.activity = null;
      
      // Nulling each bound field lets the activity drop its view references once unbound; code
      // that reads them later sees null.
      activity.toolbar = null;
      activity.mapLayout = null;
      activity.coordinatorLayout = null;
      activity.footer = null;
      activity.addFavouritesButton = null;
      activity.setAsDeparture = null;
      activity.setAsArrivalButton = null;
      activity.seeNearbyTransitButton = null;
      activity.bottomSheetView = null;
      activity.poiName = null;
      activity.poiDistance = null;
      activity.poiDistanceContainer = null;
      activity.availableBikeNumber = null;
      activity.availableBikeNumberSuffix = null;
      activity.availableBikePlace = null;
      activity.availableBikePlaceSuffix = null;
      activity.bikeAvaibilityContainer = null;
      activity.poiDetailIcon = null;
      activity.poiDetailIconContainer = null;
      activity.bikeStationStatus = null;
      activity.poiCityNameOrAddress = null;
      activity.greenPContainer = null;
      activity.greenPFares = null;
      activity.greenPCapacity = null;
      activity.progressAnimation = null;
      activity.progressAnimationContent = null;
      
      // Listeners are removed through the kept views because the activity's button fields were
      // nulled just above; removing them stops taps from reaching an unbound activity.
      favoriteButtonView.setOnClickListener(null);
      favoriteButtonView = null;
      departureButtonView.setOnClickListener(null);
      departureButtonView = null;
      arrivalButtonView.setOnClickListener(null);
      arrivalButtonView = null;
      nearbyTransitButtonView.setOnClickListener(null);
      nearbyTransitButtonView = null;
      
      // The base class is unbound last, after this class has released its own bindings.
      super.unbind();
   }
}
