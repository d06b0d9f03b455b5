package fr.ixsator.product.presentation.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.FavoriteKeyTuple;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.view.controller.SpecificFavoriteDrawableType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Register and manage favorites.
 *
 * This controller holds the current state of the favorites with therebuilt their own structitem specific keys.
 * At the creation, the controller registered at the LocalBroudcastManager and update list was added, remove or clear on a FavoriteEventBroadcast.
 */
public class FavoriteVisualController extends BroadcastReceiver {

    private final Context context;
    /**
     * Set, loaded at the creation of the FavoriteVisualController and update on the broadcasting of a favorite event
     */
    private final Set<FavoriteKeyTuple> favorites;

    /**
     * Map made with the favorites entries {@code FavoriteKeyTuple} and specific favorite type {@code SpecificFavoriteType}
     * It's designed to be loaded at the creation of the FavoriteVisualController and update on the broadcasting of a favorite event
     */
    private final Map<FavoriteKeyTuple, SpecificFavoriteType> specificTypes;

    /**
     * Object to interact with tint drawable
     */
    private final DrawablePainter painter;

    /**
     * Initialize Favorite Broadcast Receiver
     */
    public FavoriteVisualController(Context context, DrawablePainter painter){
        // Both collections are wrapped so single calls from loadFavorites and from broadcast
        // delivery each take the wrapper's lock; iterating over them would still need a manual
        // synchronized block on the wrapper.
        this.context = context;
        this.painter = painter;
        this.favorites = Collections.synchronizedSet(new HashSet<FavoriteKeyTuple>());
        this.specificTypes = Collections.synchronizedMap(new HashMap<FavoriteKeyTuple, SpecificFavoriteType>());
        // Registration happens in the constructor, so every instance receives favorite events as
        // soon as it is built. The action string must match the one the sender puts on its intent,
        // or onReceive is never called.
        IntentFilter filter = new IntentFilter("FAVORITE_EVENT_BROADCASTER");
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    /**
     * Returns the text for the favorite button
     */
    private @NonNull String getFavoriteButtonText(@NonNull Context context, boolean isFavorite) {
        if (isFavorite) {
            return context.getResources().getString(R.string.favourites__remove_from_favorites_button);
        } else  {
            return context.getResources().getString(R.string.favourites__add_to_favorites_button);
        }
    }

    /**
     * Method to convert TripPoint entry into key format
     *
     * @param tripPoint TripPoint to be converted
     * @return Converted key to test into the collection
     */
    private FavoriteKeyTuple makeFavoriteKey(@NonNull TripPoint tripPoint){
        // The key must be built from the same fields that loadFavorites and onReceive use: the
        // type, getId() turned into a String, and getAddress(). Any difference makes lookups miss stored
        // favorites.
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        // Every trip point type other than ADDRESS is keyed as POI, so a stored favorite of
        // another type never equals a key built here.
        FavoriteType fType = (tripPoint.getType() == TripPointType.ADDRESS) ? FavoriteType.ADDRESS:FavoriteType.POI;
        return new FavoriteKeyTuple(fType, String.valueOf(geoLocalizablePoint.getId()), geoLocalizablePoint.getAddress());
    }

    /**
     * Returns the good resource id of the favorite icon depending on the specific favorite type of the tripPoint
     *
     * @param tripPoint TripPoint to be tested
     * @param sizeType buttonSize type to define icon size
     * @return The good resourceId of the favorite specific icon
     */
    public @DrawableRes int getIconResource(@NonNull TripPoint tripPoint, @NonNull IconSizeType sizeType) {
        FavoriteKeyTuple key = makeFavoriteKey(tripPoint);
        // A point with no recorded specific type gives null from the map, and that null is passed
        // on to fromFavoriteType.
        return SpecificFavoriteDrawableType.fromFavoriteType(specificTypes.get(key)).getIconRes(sizeType);
    }

    /**
     * Tint menu item
     */
    public void tintMenuItem(@NonNull MenuItem menuItem, boolean state) {
        if (state){
            // SRC_ATOP paints the color only where the icon already has pixels, so the icon keeps
            // its shape. The icon drawable is tinted in place.
            painter.tintDrawableWithColorRes(menuItem.getIcon(), R.color.generated__favorite_visual_controller__favorite__tint_color, PorterDuff.Mode.SRC_ATOP);
        }else{
            painter.tintDrawableWithColorRes(menuItem.getIcon(), R.color.generated__favorite_visual_controller__default__tint_color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Method to change the state of the TripMap actionbar favorite button
     */
    public void setButtonFavoriteState(@NonNull Button button, boolean isTripPointFavorite){
        button.setSelected(isTripPointFavorite);
        // The content description names the action the button will perform: "remove" when the
        // point is already a favorite, "add" otherwise.
        button.setContentDescription(getFavoriteButtonText(button.getContext(), isTripPointFavorite));
    }

    /**
     * Change the state of the TripMap actionbar favorite image button
     */
    public void setImageFavoriteState(@NonNull ImageView imageButton, boolean isTripPointFavorite){
        imageButton.setSelected(isTripPointFavorite);
        imageButton.setContentDescription(getFavoriteButtonText(imageButton.getContext(), isTripPointFavorite));
    }

    /**
     * Load favorites in controller collection
     */
    public void loadFavorites(@NonNull List<Line> lineList, @NonNull List<TripPoint> tripPointList, @NonNull List<Trip> tripList){
        // Loading only adds entries and never clears. Calling this twice merges both loads, and
        // the set drops duplicate keys.
        for(Line line : lineList){
            //No specific treatment
            FavoriteKeyTuple key = new FavoriteKeyTuple(FavoriteType.LINE, String.valueOf(line.getId()));
            favorites.add(key);
        }
        for(TripPoint  tripPoint : tripPointList){
            String id = String.valueOf(tripPoint.getGeoPoint().getId());
            String keyWithAdress = tripPoint.getGeoPoint().getAddress();
            // Here the type comes from the point's own favorite data, not from its trip point type
            // as in makeFavoriteKey.
            FavoriteKeyTuple key = new FavoriteKeyTuple(tripPoint.getFavorite().getFavoriteType(), String.valueOf(id), keyWithAdress);
            favorites.add(key);
            // Only points with a specific type other than NONE get an entry in specificTypes.
            // Plain favorites are kept in favorites alone.
            if(tripPoint.getFavorite().getSpecificFavoriteType() != SpecificFavoriteType.NONE){
                specificTypes.put(key, tripPoint.getFavorite().getSpecificFavoriteType());
            }
        }
        for(Trip trip : tripList){
            //No specific treatment
            FavoriteKeyTuple key = new FavoriteKeyTuple(FavoriteType.ITINERARY, trip.getKey());
            favorites.add(key);
        }
    }

    /**
     * Test if the TripPoint is a favorite with a specific (home/work) type
     */
    public boolean hasSpecificFavoriteType(@NonNull TripPoint tripPoint){
        FavoriteKeyTuple tripPointFavoriteKeyTuple = makeFavoriteKey(tripPoint);
        return specificTypes.containsKey(tripPointFavoriteKeyTuple);
    }

    /**
     * Test if the key (type + id) si a favorite.
     */
    public boolean isFavoriteKey(@NonNull FavoriteType favoriteType, @NonNull String id) {
        // Keys without a street number are matched with an empty third part.
        return isFavoriteKey(favoriteType, id, "") ;
    }

    /**
     * Test if the key (type + id + streetNumber) is a favorite.
     */
    public boolean isFavoriteKey(@NonNull FavoriteType favoriteType, @NonNull String id, @NonNull String streetNumber) {
        FavoriteKeyTuple tripPointFavoriteKeyTuple = new FavoriteKeyTuple(favoriteType, id, streetNumber);
        return favorites.contains(tripPointFavoriteKeyTuple);
    }

    /**
     * Method override in order to interact with information sent throw event sent to the activity of the fragment where a favorite has just been added or deleted.
     *
     * @param context Context of the application
     * @param intent Intent contain in the broadcast
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the presence of this extra counts, not its value. Any event that carries it clears
        // both collections.
        if(intent.hasExtra("FAVORITE_DELETE_ALL_EVENT_BROADCASTER")){
            favorites.clear();
            specificTypes.clear();
        }else{
            String id = intent.getStringExtra("ID_FAVORITE_EVENT_BROADCASTER");
            // When the type extras are missing, code 0 is used, and when the add flag is missing,
            // the event is treated as a deletion.
            FavoriteType fType = FavoriteType.fromCode(intent.getIntExtra("FAVORITE_TYPE_EVENT_BROADCASTER", 0));
            SpecificFavoriteType specificFType = SpecificFavoriteType.fromValue(intent.getIntExtra("SPECIFIC_FAVORITE_TYPE_EVENT_BROADCASTER", 0));
            boolean addFavorite = intent.getBooleanExtra("ADD_OR_DELETE_FAVORITE_EVENT_BROADCASTER", false);
            String streetNumber = intent.getStringExtra("STREET_NUMBER_FAVORITE_EVENT_BROADCASTER");
            // streetNumber is null when its extra is missing, and the key is built with that null.
            FavoriteKeyTuple key = new FavoriteKeyTuple(fType, id, streetNumber);
            if(addFavorite){
                favorites.add(key);
                if(specificFType != SpecificFavoriteType.NONE){
                    specificTypes.put(key, specificFType);
                }
            }else{
                favorites.remove(key);
                // specificTypes is changed only when the event carries a specific type other than
                // NONE. A removal sent with NONE leaves any entry for that key in place.
                if(specificFType != SpecificFavoriteType.NONE){
                    specificTypes.remove(key);
                }
            }
        }
    }
}
