/*
 * Supplies a RecyclerView with around-me rows: tips, bike stations, parkings and stop lines,
 * choosing each row's layout and holder from the item's type value. setItems replaces the list
 * after copying the expanded flag from each equal old item, then rebinds everything. Each holder's
 * bind fills its views from one item model and opens or closes the row's bottom action panel from
 * that model's clicked flag. Tapping a row flips the flag on the model held in items, so the
 * expanded state survives recycling and refreshes. Panel actions go to the bottom panel callback,
 * the navigator or the favorite controller, while adapterState decides whether distance badges and
 * action icons show.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.AroundMeItemViewModel;
import fr.ixsator.product.presentation.model.BikeStationAroundItemViewModel;
import fr.ixsator.product.presentation.model.ParkingAroundItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourAroundItemViewModel;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.adapter.type.BottomPanelItemType;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.WrappableViewPager;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Adapter class for managing {@link TripPointEntity} list.
 */
public class AroundMeListAdapter extends RecyclerView.Adapter<AroundMeListAdapter.AroundMeViewHolder> {

    /**
     * Shared by all holders. Only stop rows write it: opening one clears the stop row tip flag.
     */
    private final UserPreferences userPreferences;
    private final UnitProvider unitProvider;
    private final FavoriteController favoriteController;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled by setItems. Holders keep
     * a reference to the model at their position and change its clicked flag in place, so the
     * list's objects carry the expanded state.
     */
    private final List<AroundMeItemViewModel> items;
    private final AdapterFactory adapterFactory;
    /**
     * Receives the trip point chosen from a row's panel, either as a departure or arrival search
     * or as a selection.
     */
    private final BottomPanelCallback bottomPanelCallback;
    private final TripPointModelMapper tripPointModelMapper;
    private final Navigator navigator;
    /**
     * Read on every bind. isDistanceVisible controls the distance badge and isActionsVisible controls the
     * icon actions in each bottom panel.
     */
    private final AroundMeAdapterState adapterState;
    /**
     * Used for resources, for navigation calls and for creating each stop row's pager adapter.
     */
    private final Context context;
    private final FavoriteVisualController favoriteVisualController;
    private final ViewColorController viewColorController;
    private final DrawablePainter drawablePainter;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;

    /**
     * Instantiates a new Around me list adapter.
     *
     * @param context                  the context
     * @param adapterFactory           the adapter factory
     * @param bottomPanelCallback      the bottom panel callback
     * @param tripPointModelMapper     the trip point model mapper
     * @param userPreferences          the user preferences
     * @param navigator                the navigator
     * @param unitProvider             the unit provider
     * @param favoriteController       the favorite controller
     * @param searchAdapterState       the search adapter state
     * @param favoriteVisualController the favorite visual controller
     */
    public AroundMeListAdapter(Context context,
                               AdapterFactory adapterFactory,
                               BottomPanelCallback bottomPanelCallback,
                               TripPointModelMapper tripPointModelMapper,
                               UserPreferences userPreferences,
                               Navigator navigator,
                               UnitProvider unitProvider,
                               FavoriteController favoriteController,
                               AroundMeAdapterState searchAdapterState,
                               FavoriteVisualController favoriteVisualController,
                               TransportModeDrawableBuilder transportModeDrawableBuilder,
                               ViewColorController viewColorController,
                               DrawablePainter drawablePainter) {

        this.context = context;
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.drawablePainter = drawablePainter;
        // Starts empty, so getItemCount returns 0 until the first setItems.
        this.items = new ArrayList<>();
        this.adapterFactory = adapterFactory;
        this.bottomPanelCallback = bottomPanelCallback;
        this.tripPointModelMapper = tripPointModelMapper;
        this.userPreferences = userPreferences;
        this.navigator = navigator;
        this.unitProvider = unitProvider;
        this.favoriteController = favoriteController;
        this.adapterState = searchAdapterState;
        this.favoriteVisualController = favoriteVisualController;
        this.viewColorController = viewColorController;

        // Stable ids tell RecyclerView that getItemId identifies the same item across data
        // changes, so getItemId must return the same value for the same item.
        setHasStableIds(true);
    }

    /**
     * Carries the expanded state into a new list by equality. For each new item equal to a current
     * one, the first equal current item's clicked flag is copied onto it. Example: old [A clicked,
     * B], new [A2, C] with A2 equal to A; A2 becomes clicked and C keeps the flag it arrived with.
     * contains and indexOf both scan the whole current list for every new item.
     */
    private void copyClickedState(List<AroundMeItemViewModel> newEntities) {
        for (AroundMeItemViewModel itemViewModel :
                newEntities) {
            if (items.contains(itemViewModel)) {
                int indexOfItemViewModel = items.indexOf(itemViewModel);
                AroundMeItemViewModel oldItemViewModelReference = items.get(indexOfItemViewModel);
                itemViewModel.setClicked(oldItemViewModelReference.isClicked());
            }
        }
    }

    /**
     * Refresh the internal expanded states.
     *
     * @param aroundMeItemViewModels the search items
     */
    public void setItems(List<AroundMeItemViewModel> aroundMeItemViewModels) {
        // Must run before items.clear(), because it reads the old items to copy their flags.
        copyClickedState(aroundMeItemViewModels);
        items.clear();
        items.addAll(aroundMeItemViewModels);
        // A full data set change. With stable ids, RecyclerView can still match existing rows to
        // items through getItemId.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The item's hashCode widened to a long. Equal items therefore get the same id across
        // setItems, matching the equality copyClickedState relies on.
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's numeric value serves as the RecyclerView view type, which
        // createItemViewHolder compares against the same AroundMeType values.
        return items.get(position).getAroundMeType().getValue();
    }

    @Override
    public AroundMeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AroundMeViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    private AroundMeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AroundMeViewHolder viewHolder;

        // Any view type other than tip, bike station or parking falls through to the stop line
        // layout. Rows are inflated with attachToRoot false because RecyclerView attaches them
        // itself.
        if (viewType == AroundMeType.TIP.getValue()) {
            View tipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_around_me_item, parent, false);
            viewHolder = new TipViewHolder(tipView);
        } else if (viewType == AroundMeType.BIKE_STATION.getValue()) {
            View bikeStationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bike_station_around_me_item, parent, false);
            viewHolder = new BikeStationViewHolder(bikeStationView);
        } else if (viewType == AroundMeType.PARKING.getValue()) {
            View parkingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parking_around_me_item, parent, false);
            viewHolder = new ParkingViewHolder(parkingView);
        } else {
            View stopLineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_line_around_me_item, parent, false);
            viewHolder = new StopLineViewHolder(stopLineView);
        }

        return viewHolder;
    }

    private void bindItemViewHolder(AroundMeViewHolder holder, int position) {
        // Each holder casts the item to its own model class, so a holder given an item of another
        // kind throws ClassCastException. getItemViewType and createItemViewHolder keep item and
        // holder kinds matched.
        holder.bind(items.get(position));
    }

    /**
     * Base class for adapter around me list view holders.
     */
    abstract class AroundMeViewHolder extends RecyclerView.ViewHolder {
        AroundMeViewHolder(View itemView) {
            super(itemView);
            // Binding in the base constructor fills every bound view, color and boolean before a
            // subclass constructor body runs, so those bodies can already use the fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindViewHolder each time a holder shows an item. Because holders are
         * recycled, an implementation must set every view state it depends on rather than assume
         * defaults.
         */
        public abstract void bind(AroundMeItemViewModel item);
    }

    /**
     * View holder class to display a tip in the list.
     */
    final class TipViewHolder extends AroundMeViewHolder implements View.OnClickListener {
        /**
         * Instantiates a new Tip view holder.
         *
         * @param itemView the tip row view
         */
        public TipViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Tip rows are shown exactly as inflated; no data from the item is read.
         */
        @Override
        public void bind(AroundMeItemViewModel item) {

        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * View holder class to display a bike station in the list.
     */
    final class BikeStationViewHolder extends AroundMeViewHolder implements View.OnClickListener {
        /**
         * Taken from the adapter's context when the holder is built and used for plural strings in
         * bind.
         */
        private final Resources resources;
        @BindView(R.id.around_me_available_bike_name)
        TextView bikeName;
        @BindView(R.id.around_me_distance_background)
        LinearLayout distanceBackground;
        @BindView(R.id.around_me_distance)
        TextView distance;
        @BindView(R.id.around_me_bike_status)
        TextView status;
        @BindView(R.id.around_me_available_bike_number)
        TextView availableBikeNumber;
        @BindView(R.id.around_me_available_bike_number_suffix)
        TextView availableBikeNumberSuffix;
        @BindView(R.id.around_me_available_bike_place)
        TextView availablePlaceNumber;
        @BindView(R.id.around_me_available_bike_place_suffix)
        TextView availablePlaceNumberSuffix;
        @BindView(R.id.favorite_bottom_container)
        LinearLayout bottomContainer;
        @BindView(R.id.bottom_panel_item_favorite_icon)
        ImageView favoriteIcon;
        @BindView(R.id.bottom_panel_item_from_icon)
        ImageView departureActionButton;
        @BindView(R.id.bottom_panel_item_nearby_icon)
        ImageView nearbyActionButton;
        @BindView(R.id.bottom_panel_item_to_icon)
        ImageView arrivalActionButton;
        @BindView(R.id.bottom_panel_item_schedules)
        TextView schedules;
        @BindView(R.id.bottom_panel_item_info)
        Button infoButton;
        /**
         * The model last passed to bind. Every click handler acts on it, so actions always apply
         * to the item the holder currently shows.
         */
        private BikeStationAroundItemViewModel bikeModel;

        /**
         * Instantiates a new Bike station view holder.
         * @param itemView the item view
         */
        public BikeStationViewHolder(View itemView) {
            super(itemView);
            // The whole row toggles the bottom panel. The panel's own icons get separate listeners
            // from the binding, set during super().
            itemView.setOnClickListener(this);
            resources = context.getResources();
        }

        /**
         * Visibility is set in two passes. First the BIKE_STATION panel type applies its rules to
         * each control, then adapterState overrides the distance badge and the four icon actions.
         * The adapterState pass must come last or the type's rules would decide those views.
         */
        private void updateBottomPanel() {
            BottomPanelItemType bottomPanelItemType = BottomPanelItemType.BIKE_STATION;

            drawablePainter.tintTextViewDrawables(schedules, R.color.app__tertiary_color);

            bottomPanelItemType.updateFavoriteVisibility(favoriteIcon);
            bottomPanelItemType.updateItineraryVisibility(departureActionButton);
            bottomPanelItemType.updateShareVisibility(arrivalActionButton);
            bottomPanelItemType.updateDirectionsVisibility(schedules);
            bottomPanelItemType.updatePlanTripVisibility(infoButton);
            bottomPanelItemType.updateDetailsVisibility(nearbyActionButton);

            // The info button label is the panel type's title resource, so it is the same on every
            // bike row.
            infoButton.setText(context.getResources().getString(bottomPanelItemType.getTitleRes()));

            distance.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);
            distanceBackground.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);

            favoriteIcon.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            departureActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            nearbyActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            arrivalActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
        }

        private void showBottomPanel() {
            bottomContainer.setVisibility(View.VISIBLE);
        }

        private void hideBottomPanel() {
            bottomContainer.setVisibility(View.GONE);
        }

        @Override
        public void bind(AroundMeItemViewModel item) {
            // Relies on getItemViewType having routed a BikeStationAroundItemViewModel to this
            // holder.
            BikeStationAroundItemViewModel bikeItem = (BikeStationAroundItemViewModel) item;
            bikeModel = bikeItem;
            bikeName.setText(bikeItem.getName());
            status.setText(bikeItem.getStatus());
            int numberFreeBike = bikeItem.getNumberFreeBike();
            int numberFreePlace = bikeItem.getNumberFreePlace();

            availableBikeNumber.setText(String.valueOf(numberFreeBike));
            availablePlaceNumber.setText(String.valueOf(numberFreePlace));

            // getQuantityString picks the plural form from the count and also formats the count
            // into it. For example, 1 uses the singular form and 3 the plural one, each with its
            // number filled in.
            availableBikeNumberSuffix.setText(resources.getQuantityString(R.plurals.around_me_bikes, numberFreeBike, numberFreeBike));
            availablePlaceNumberSuffix.setText(resources.getQuantityString(R.plurals.around_me_dock, numberFreePlace, numberFreePlace));

            double distanceToUser = bikeItem.getDistance();
            // The distance is truncated toward zero before formatting, so 152.9 is formatted as
            // 152.
            distance.setText(unitProvider.formatDistance((int) distanceToUser));

            // The panel follows the model's flag, not the holder's previous state, because a
            // recycled holder may last have shown another item.
            if (item.isClicked()) {
                showBottomPanel();
            } else {
                hideBottomPanel();
            }
            // The favorite lookup uses the POI type and the item id as a string key; an id of 42
            // is checked as "42".
            favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.POI, String.valueOf(bikeItem.getId())));
            // Runs after the panel is opened or closed. That step only changes bottomContainer, so
            // the two do not overwrite each other.
            updateBottomPanel();
        }

        @OnClick(R.id.bottom_panel_item_info)
        public void onBikeInfoClicked() {
            // Opens POI details for the model's map marker id, converted with Integer.valueOf.
            navigator.navigateToPoiDetailsById(context, Integer.valueOf(bikeModel.getMapMarkerId()), PointType.POI);
        }

        @Override
        public void onClick(View view) {
            // Toggles the panel and the model's flag together so they stay in step. Because the
            // model is the object held in items, the flag survives rebinding and is copied across
            // setItems. Opening also moves focus to the favorite icon.
            if (!bikeModel.isClicked()) {
                showBottomPanel();
                bikeModel.setClicked(true);
                favoriteIcon.requestFocus();
            } else {
                hideBottomPanel();
                bikeModel.setClicked(false);
            }
        }

        @OnClick(R.id.bottom_panel_item_favorite_icon)
        public void onFavoriteClicked() {
            // The new state is the inverse of the icon's selected flag, so the icon as last drawn
            // decides the toggle. The icon is updated first, and then the favorite controller is
            // told about the underlying trip point.
            boolean favorite = !favoriteIcon.isSelected();
            favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
            TripPointEntity tripPoint = bikeModel;
            favoriteController.setTripPointFavorite(tripPoint.getTripPoint(), favorite);
        }

        @OnClick(R.id.bottom_panel_item_from_icon)
        public void onFromClicked() {
            // Departure and arrival both go through onTripPointSearch and differ only in the
            // search type. The trip point is first mapped by tripPointModelMapper.
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(bikeModel.getTripPoint()), SearchTypeAdapter.DEPARTURE);
        }

        @OnClick(R.id.bottom_panel_item_nearby_icon)
        public void onMoreInfoClicked() {
            // Hands the mapped trip point to the callback as a selection, without a search type.
            bottomPanelCallback.onTripPointSelected(tripPointModelMapper.transform(bikeModel.getTripPoint()));
        }

        @OnClick(R.id.bottom_panel_item_to_icon)
        public void onToClicked() {
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(bikeModel.getTripPoint()), SearchTypeAdapter.ARRIVAL);
        }
    }

    /**
     * View holder class to display a parking in the list.
     */
    final class ParkingViewHolder extends AroundMeViewHolder implements View.OnClickListener {
        /**
         * Cached from the adapter's context and used for plural strings in bind.
         */
        private final Resources resources;
        @BindView(R.id.around_me_available_parking_name)
        TextView parkingName;
        @BindView(R.id.around_me_distance_background)
        LinearLayout distanceBackground;
        @BindView(R.id.around_me_distance)
        TextView distance;
        @BindView(R.id.around_me_parking_status)
        TextView status;
        @BindView(R.id.around_me_available_parking_free_place)
        TextView availableParkingFreePlace;
        @BindView(R.id.around_me_available_parking_free_place_suffix)
        TextView availableParkingFreePlaceSuffix;
        @BindView(R.id.around_me_available_parking_car_capacity)
        TextView availableParkingCarCapacity;
        @BindView(R.id.around_me_available_parking_car_capacity_suffix)
        TextView availableParkingCarCapacitySuffix;
        @BindView(R.id.favorite_bottom_container)
        LinearLayout bottomContainer;
        @BindView(R.id.bottom_panel_item_favorite_icon)
        ImageView favoriteIcon;
        @BindView(R.id.bottom_panel_item_from_icon)
        ImageView departureActionButton;
        @BindView(R.id.bottom_panel_item_nearby_icon)
        ImageView nearbyActionButton;
        @BindView(R.id.bottom_panel_item_to_icon)
        ImageView arrivalActionButton;
        @BindView(R.id.bottom_panel_item_schedules)
        TextView schedules;
        @BindView(R.id.bottom_panel_item_info)
        Button infoButton;
        @BindView(R.id.parking_realtime_container)
        RelativeLayout realTimeContainer;
        @BindView(R.id.around_me_parking_avaibility_container_place)
        LinearLayout containerFreePlace;
        @BindView(R.id.around_me_parking_avaibility_container_spot)
        LinearLayout containerCarCapacity;
        /**
         * The model last bound; every click handler reads it, so actions follow the item shown.
         */
        private ParkingAroundItemViewModel parkingModel;

        /**
         * Instantiates a new Parking view holder.
         *
         * @param itemView the item view
         */
        ParkingViewHolder(View itemView) {
            super(itemView);
            // Tapping anywhere on the row toggles the bottom panel; the panel icons have their own
            // listeners from the binding.
            itemView.setOnClickListener(this);
            resources = context.getResources();
        }

        /**
         * Applies the panel type's rules to each control, then lets adapterState override the
         * distance badge and the four icon actions. The override must stay after the type's rules.
         */
        private void updateBottomPanel() {
            // Uses the BIKE_STATION panel type, so parking rows get the same control visibility
            // and info button title as bike rows.
            BottomPanelItemType bottomPanelItemType = BottomPanelItemType.BIKE_STATION;

            drawablePainter.tintTextViewDrawables(schedules, R.color.app__tertiary_color);

            bottomPanelItemType.updateFavoriteVisibility(favoriteIcon);
            bottomPanelItemType.updateItineraryVisibility(departureActionButton);
            bottomPanelItemType.updateShareVisibility(arrivalActionButton);
            bottomPanelItemType.updateDirectionsVisibility(schedules);
            bottomPanelItemType.updatePlanTripVisibility(infoButton);
            bottomPanelItemType.updateDetailsVisibility(nearbyActionButton);

            infoButton.setText(context.getResources().getString(bottomPanelItemType.getTitleRes()));

            distance.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);
            distanceBackground.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);

            favoriteIcon.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            departureActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            nearbyActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            arrivalActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
        }

        private void showBottomPanel() {
            bottomContainer.setVisibility(View.VISIBLE);
        }

        private void hideBottomPanel() {
            bottomContainer.setVisibility(View.GONE);
        }

        @Override
        public void bind(AroundMeItemViewModel item) {
            // Relies on getItemViewType having routed a ParkingAroundItemViewModel to this holder.
            ParkingAroundItemViewModel parkingItem = (ParkingAroundItemViewModel) item;
            parkingModel = parkingItem;
            parkingName.setText(parkingItem.getName());
            status.setText(parkingItem.getStatus());
            int carCapacity = parkingItem.getCarCapacity();
            int freePlace = parkingItem.getFreePlace();

            // forAvailability turns the capacity and free place counts into three visibilities:
            // the real-time container and each of the two count containers.
            ParkingAlgorithmViewPossibility showCarCapacityAvailability = ParkingAlgorithmViewPossibility.forAvailability(carCapacity, freePlace);
            realTimeContainer.setVisibility(showCarCapacityAvailability.containerVisibility);
            containerCarCapacity.setVisibility(showCarCapacityAvailability.capacityVisibility);
            containerFreePlace.setVisibility(showCarCapacityAvailability.freePlaceVisibility);

            // Text is filled only for a visible container. A hidden one keeps whatever text an
            // earlier item left, which is not shown.
            if (showCarCapacityAvailability.capacityVisibility == View.VISIBLE) {
                availableParkingCarCapacity.setText(String.valueOf(carCapacity));
                String suffix = resources.getQuantityString(R.plurals.around_me_capacity, carCapacity, carCapacity);
                availableParkingCarCapacitySuffix.setText(suffix);
            }

            if (showCarCapacityAvailability.freePlaceVisibility == View.VISIBLE) {
                availableParkingFreePlace.setText(String.valueOf(freePlace));
                // The plural form and the number shown both come from freePlace; a count of 1 gets
                // the singular form.
                availableParkingFreePlaceSuffix.setText(resources.getQuantityString(R.plurals.around_me_free, freePlace, freePlace));
            }

            double distanceToUser = parkingItem.getDistance();
            // The distance is truncated to whole units before formatting, so 87.6 is passed as 87.
            distance.setText(unitProvider.formatDistance((int) distanceToUser));

            // Opens or closes the panel from the model's flag, because a recycled holder may have
            // been open for another item.
            if (item.isClicked()) {
                showBottomPanel();
            } else {
                hideBottomPanel();
            }
            // Parkings are looked up as POI favorites, keyed by the item id as a string.
            favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.POI, String.valueOf(parkingItem.getId())));
            updateBottomPanel();
        }

        @OnClick(R.id.bottom_panel_item_info)
        public void onBikeInfoClicked() {
            // Opens POI details for the parking's map marker id.
            navigator.navigateToPoiDetailsById(context, Integer.valueOf(parkingModel.getMapMarkerId()), PointType.POI);
        }

        @Override
        public void onClick(View view) {
            // Keeps the panel and the model's clicked flag in step. Opening moves focus to the
            // favorite icon.
            if (!parkingModel.isClicked()) {
                showBottomPanel();
                parkingModel.setClicked(true);
                favoriteIcon.requestFocus();
            } else {
                hideBottomPanel();
                parkingModel.setClicked(false);
            }
        }

        @OnClick(R.id.bottom_panel_item_favorite_icon)
        public void onFavoriteClicked() {
            // The new favorite state is the inverse of the icon's selected flag; the icon is
            // redrawn and then the controller is told about the trip point.
            boolean favorite = !favoriteIcon.isSelected();
            favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
            TripPointEntity tripPoint = parkingModel;
            favoriteController.setTripPointFavorite(tripPoint.getTripPoint(), favorite);
        }

        @OnClick(R.id.bottom_panel_item_from_icon)
        public void onFromClicked() {
            // The trip point is mapped first and sent as a departure search; onToClicked does the
            // same as an arrival search.
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(parkingModel.getTripPoint()), SearchTypeAdapter.DEPARTURE);
        }

        @OnClick(R.id.bottom_panel_item_nearby_icon)
        public void onMoreInfoClicked() {
            // Sends the mapped trip point to the callback as a selection.
            bottomPanelCallback.onTripPointSelected(tripPointModelMapper.transform(parkingModel.getTripPoint()));
        }

        @OnClick(R.id.bottom_panel_item_to_icon)
        public void onToClicked() {
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(parkingModel.getTripPoint()), SearchTypeAdapter.ARRIVAL);
        }
    }

    /**
     * View holder class to display a stop line in the list.
     */
    final class StopLineViewHolder extends AroundMeViewHolder implements View.OnClickListener {
        /**
         * These colors and flags are read from resources by the binding in the constructor and
         * then act as constants for this holder.
         */
        @BindColor(R.color.generated__around_me_list_adapter__real_time__tint_color)
        int realtimeColor;
        @BindColor(R.color.generated__around_me_list_adapter__theoric_time__tint_color)
        int theoricColor;
        @BindColor(R.color.generated__around_me_list_adapter__past_date__text_color)
        int pastDateTextColor;
        @BindBool(R.bool.can_use_line_color_from_web_service)
        boolean canUseLineColorFromWebService;
        @BindBool(R.bool.generated__display_transport_mode_in_macaroon)
        boolean displayTransportModeInMacaroon;
        @BindBool(R.bool.generated__set_macaroon_background_to_line_color)
        boolean setMacaronBackgroundToLineColor;
        @BindBool(R.bool.generated__display_line_color_in_line_number_background)
        boolean displayLineColorInLineNumberBackground;
        @BindView(R.id.line_macaron_big__line_number)
        AutofitTextView lineNumber;
        @BindView(R.id.around_me_stop_name)
        TextView stopName;
        @BindView(R.id.around_me_distance)
        TextView distance;
        @BindView(R.id.around_me_distance_background)
        LinearLayout distanceBackground;
        @BindView(R.id.around_me_stop_direction)
        TextView directionName;
        @BindView(R.id.around_me_stop_hour)
        TextView hourStop;
        @BindView(R.id.around_me_stop_hour_suffix)
        TextView hourStopSuffix;
        @BindView(R.id.around_me_stop_view_pager)
        WrappableViewPager viewPager;
        @BindView(R.id.around_me_stop_bottom_hour_container)
        RelativeLayout bottomHourContainer;
        @BindView(R.id.around_me_stop_schedule_container)
        RelativeLayout seeMoreResultContainer;
        @BindView(R.id.favorite_bottom_container)
        LinearLayout bottomContainer;
        @BindView(R.id.around_me_stop_hour_real_time)
        ImageView realTimeIcon;
        @BindView(R.id.line_macaron_big__container)
        LinearLayout macaronContainer;
        @BindView(R.id.bottom_panel_item_favorite_icon)
        ImageView stopFavorite;
        @BindView(R.id.bottom_panel_item_from_icon)
        ImageView departureActionButton;
        @BindView(R.id.bottom_panel_item_nearby_icon)
        ImageView nearbyActionButton;
        @BindView(R.id.bottom_panel_item_to_icon)
        ImageView arrivalActionButton;
        @BindView(R.id.around_me_transport_mode_icon)
        ImageView transportModeIcon;
        @BindView(R.id.bottom_panel_item_schedules)
        TextView schedules;
        @BindView(R.id.bottom_panel_item_info)
        Button infoButton;
        /**
         * One per holder, created with this holder and installed in the pager. Its entries are
         * replaced each time the panel opens.
         */
        private final AroundMeStopLineAdapter stopLineAdapter;
        private StopLineHourAroundItemViewModel stopLineModel;

        /**
         * Instantiates a new Stop line view holder.
         *
         * @param itemView the item view
         */
        public StopLineViewHolder(View itemView) {
            super(itemView);

            // viewPager is already set here because the base constructor ran the binding before
            // this body.
            stopLineAdapter = adapterFactory.createAroundMeStopLineAdapter(context, this);
            viewPager.setAdapter(stopLineAdapter);
            itemView.setOnClickListener(this);
        }

        /**
         * Uses the LINE_WITH_STOP panel type, then lets adapterState override the distance badge
         * and the icon actions as in the other holders.
         */
        private void updateBottomPanel() {
            BottomPanelItemType bottomPanelItemType = BottomPanelItemType.LINE_WITH_STOP;

            drawablePainter.tintTextViewDrawables(schedules, R.color.app__tertiary_color);

            bottomPanelItemType.updateFavoriteVisibility(stopFavorite);
            bottomPanelItemType.updateItineraryVisibility(departureActionButton);
            bottomPanelItemType.updateShareVisibility(arrivalActionButton);
            bottomPanelItemType.updateDirectionsVisibility(schedules);
            bottomPanelItemType.updatePlanTripVisibility(infoButton);
            bottomPanelItemType.updateDetailsVisibility(nearbyActionButton);

            infoButton.setText(context.getResources().getString(bottomPanelItemType.getTitleRes()));

            distance.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);
            distanceBackground.setVisibility(adapterState.isDistanceVisible() ? View.VISIBLE : View.GONE);

            stopFavorite.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            departureActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            arrivalActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            nearbyActionButton.setVisibility(adapterState.isActionsVisible() ? View.VISIBLE : View.GONE);
            // Set last, after the type's rule, so the info button stays hidden on stop rows
            // whatever that rule decided.
            infoButton.setVisibility(View.GONE);
        }

        private void showBottomPanel() {
            // Setting the adapter again after replacing the entries makes the pager rebuild its
            // pages from the new list.
            stopLineAdapter.setEntries(stopLineModel.getLineDirectionHourEntities());
            viewPager.setAdapter(stopLineAdapter);
            viewPager.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            // Opening swaps the single next-departure line for the pager of directions.
            bottomHourContainer.setVisibility(View.GONE);
            List<LineDirectionHourEntity> directionEntities = stopLineModel.getLineDirectionHourEntities();
            // With a non-null list, the see-more link shows only when the first entry has a
            // non-empty physical stop id: "" hides it and "1234" shows it. A null list leaves the
            // link as it was; a non-null list must have at least one entry.
            if (directionEntities != null) {
                String physicalStopIdString = directionEntities.get(0).getPhysicalStopId();
                boolean isMyStopInfos = physicalStopIdString.length() > 0;
                seeMoreResultContainer.setVisibility(isMyStopInfos ? View.VISIBLE : View.GONE);
            }
            // Tells accessibility services the panel was opened, as a click event on the panel
            // container.
            bottomContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }

        /**
         * Restores the collapsed layout: the next-departure line is visible, and the pager, panel
         * and see-more link are hidden.
         */
        private void hideBottomPanel() {
            viewPager.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            bottomHourContainer.setVisibility(View.VISIBLE);
            seeMoreResultContainer.setVisibility(View.GONE);
        }

        @Override
        public void bind(AroundMeItemViewModel item) {
            StopLineHourAroundItemViewModel stopLineItem = (StopLineHourAroundItemViewModel) item;
            stopLineModel = stopLineItem;

            String lineNumberString = stopLineItem.getLineNumber();
            String prefix = stopLineItem.getTransportModeType().getName();
            String lineColor = stopLineItem.getLineColor();
            // Color resource id for the transport mode. It is the fallback line color whenever
            // canUseLineColorFromWebService is false.
            int resource = transportModeDrawableBuilder.getColorResId(prefix);

            // A non-empty line number shows the numbered badge; an empty one shows the transport
            // mode icon instead.
            if (!lineNumberString.isEmpty()) {
                macaronContainer.setVisibility(View.VISIBLE);
                transportModeIcon.setVisibility(View.GONE);

                lineNumber.setText(lineNumberString);
                // Uses the line's own color string when canUseLineColorFromWebService is true,
                // otherwise the string read from the transport mode's resource.
                viewColorController.setTextColorFromHex(canUseLineColorFromWebService ? lineColor : context.getString(resource), lineNumber);
                // The spoken label is the mode name, the route number label and the number, joined
                // without separators.
                lineNumber.setContentDescription(prefix + context.getString(R.string.around_me__route_number) + lineNumberString);

                if (displayLineColorInLineNumberBackground) {// Optional : Apply line color to background
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, so the chosen color string must be a valid color.
                    int lineNumberBackgroundColor = Color.parseColor(canUseLineColorFromWebService ? lineColor : context.getString(resource));

                    lineNumber.setBackgroundColor(lineNumberBackgroundColor);
                }

                // Requests a new layout of the auto-fitting line number 100 ms later. The null
                // check is needed because unbind may clear lineNumber before the runnable runs.
                // The Handler posts to the looper of the thread running bind.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lineNumber != null) {
                            lineNumber.requestLayout();
                        }
                    }
                }, 100);
            } else {
                macaronContainer.setVisibility(View.GONE);
                transportModeIcon.setVisibility(View.VISIBLE);

                // The icon resource is chosen from the mode name together with the "_36dp" suffix.
                transportModeIcon.setImageResource(transportModeDrawableBuilder.getIconResId(prefix, "_36dp"));
                // The mode name alone is the icon's spoken label.
                transportModeIcon.setContentDescription(prefix);
            }
            stopName.setText(stopLineItem.getName());

            // The hours of the lines carry no stop name, so a matching line keeps the item's own
            // name.
            if (!stopLineItem.getTripPoint().getLinesHours().getLines().isEmpty()) {
                for (SingleLineHours singleLineHours : stopLineItem.getTripPoint().getLinesHours().getLines()) {

                    if (singleLineHours.getLineId() == Integer.valueOf(stopLineItem.getLineId())) {
                        stopName.setText(stopLineItem.getName());
                    }
                }
            }

            // The spoken stop label adds the locality after a comma.
            stopName.setContentDescription(context.getString(R.string.around_me__stop) + stopLineItem.getName() + ", " + stopLineItem.getLocalityName());
            // Uses the first passing time of the first direction entry, so bind needs both lists
            // to be non-empty.
            NextPassingTimeEntity nextPassingTime = stopLineItem.getLineDirectionHourEntities().get(0).getNextPassingTimeHoursList().get(0);

            double distanceToUser = stopLineItem.getDistance();
            // The distance is truncated to whole units before formatting, as in the other holders.
            distance.setText(unitProvider.formatDistance((int) distanceToUser));

            String destination = nextPassingTime.getDestination();
            directionName.setText(destination);
            directionName.setContentDescription(context.getString(R.string.around_me__next_departure) + ", " + destination);
            // The real-time icon appears only when this next passing time is real-time.
            if (nextPassingTime.isRealTime()) {
                realTimeIcon.setVisibility(View.VISIBLE);
            } else {
                realTimeIcon.setVisibility(View.GONE);
            }

            hourStop.setText(nextPassingTime.getArrivalTime());
            hourStopSuffix.setText(nextPassingTime.getArrivalTimeUnit());
            // The spoken unit is followed by the double-tap hint.
            hourStopSuffix.setContentDescription(nextPassingTime.getArrivalTimeUnitDescription() + context.getString(R.string.around_me__double_tap_to_open));

            boolean nextPassingDatesInPast = nextPassingTime.isPastTime();
            // A past date overrides the real-time or timetable choice. For example, a real-time
            // passing already in the past is drawn in pastDateTextColor, not realtimeColor.
            int color = nextPassingTime.isRealTime() ? realtimeColor : theoricColor;
            color = nextPassingDatesInPast ? pastDateTextColor : color;
            hourStop.setTextColor(color);
            hourStopSuffix.setTextColor(color);

            // Opens or closes the panel from the model's flag; opening also refills the pager from
            // the current model.
            if (item.isClicked()) {
                showBottomPanel();
            } else {
                hideBottomPanel();
            }

            // Sets the panel's controls whether or not the panel is open, so a later tap shows
            // them already configured.
            updateBottomPanel();
            // SRC_ATOP paints the chosen color over the background's opaque pixels and keeps its
            // shape. The color follows the same rule as the text but resolves the fallback
            // resource as a color. With web colors on, lineColor must again parse.
            macaronContainer.getBackground()
                    .setColorFilter(
                            canUseLineColorFromWebService ? Color.parseColor(lineColor) : context.getResources().getColor(resource),
                            PorterDuff.Mode.SRC_ATOP);

            // Stop favorites use FavoriteType.STOP with the item id as a string key.
            favoriteVisualController.setImageFavoriteState(stopFavorite, favoriteVisualController.isFavoriteKey(FavoriteType.STOP, String.valueOf(stopLineItem.getId())));
        }

        @Override
        public void onClick(View view) {
            // Same toggle as the other holders, but opening goes through showBottomPanel, which
            // also reloads the pager entries.
            if (!stopLineModel.isClicked()) {
                // Opening a stop row clears the stop row tip flag in user preferences.
                userPreferences.setShouldShowStopRowTip(false);
                showBottomPanel();
                stopLineModel.setClicked(true);
                stopFavorite.requestFocus();
            } else {
                hideBottomPanel();
                stopLineModel.setClicked(false);
            }
        }

        @OnClick(R.id.bottom_panel_item_favorite_icon)
        public void onFavoriteClicked() {
            // The new state is the inverse of the icon's selected flag. The icon is redrawn, the
            // controller is told, and the change is announced to accessibility services.
            boolean favorite = !stopFavorite.isSelected();
            favoriteVisualController.setImageFavoriteState(stopFavorite, favorite);
            TripPointEntity tripPoint = stopLineModel;
            favoriteController.setTripPointFavorite(tripPoint.getTripPoint(), favorite);
            stopFavorite.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }

        @OnClick(R.id.bottom_panel_item_from_icon)
        public void onFromClicked() {
            // The mapped trip point is sent as a departure search; onToClicked sends it as an
            // arrival search.
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(stopLineModel.getTripPoint()), SearchTypeAdapter.DEPARTURE);
        }

        @OnClick(R.id.bottom_panel_item_nearby_icon)
        public void onMoreInfoClicked() {
            // Passes the mapped trip point to the callback as a selection.
            bottomPanelCallback.onTripPointSelected(tripPointModelMapper.transform(stopLineModel.getTripPoint()));
        }

        @OnClick(R.id.bottom_panel_item_to_icon)
        public void onToClicked() {
            bottomPanelCallback.onTripPointSearch(tripPointModelMapper.transform(stopLineModel.getTripPoint()), SearchTypeAdapter.ARRIVAL);
        }

        @OnClick(R.id.around_me_stop_schedule_container)
        public void onMoreSchedulesClicked() {
            // Opens schedules for the line, the first direction entry's physical stop id and that
            // entry's direction value, with false as the last argument. The stop id string is
            // parsed with Integer.valueOf, which throws NumberFormatException for a non-numeric
            // id. The link is shown only when that id is non-empty.
            navigator.navigateToStopSchedules(context,
                    Integer.valueOf(stopLineModel.getLineId()),
                    Integer.valueOf(stopLineModel.getLineDirectionHourEntities().get(0).getPhysicalStopId()),
                    stopLineModel.getLineDirectionHourEntities().get(0).getLineDirection().getValue(), false);
        }

        @OnClick(R.id.bottom_panel_item_schedules)
        public void onSchedulesClicked() {
            // Opens the line's details from the model's line id.
            navigator.navigateToLineDetails(context, Integer.valueOf(stopLineModel.getLineId()));
        }

        @OnClick(R.id.bottom_panel_item_info)
        public void onStopInfoClicked() {
            // Opens the stop's details from the model's own id, not the line id.
            navigator.navigateToStopDetails(context, Integer.valueOf(stopLineModel.getId()));
        }
    }
}
