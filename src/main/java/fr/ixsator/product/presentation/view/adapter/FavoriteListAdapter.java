/*
 * RecyclerView adapter for the favorites list. It maps each FavoriteItemViewModel to a row type
 * through its favorite type value, inflates one of several layouts and binds the item through a
 * holder subclass. Rows with a bottom panel toggle it on tap, and the adapter-wide
 * expandedFavoriteIds set records which favorites are open, so recycled holders restore the right
 * state on bind. Holder click handlers mark favorites through FavoriteController, start trip
 * searches through BottomPanelCallback, or open detail screens through Navigator. setItems
 * replaces the list, the distance flag and the optional stop index map together.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.AroundMeItemViewModel;
import fr.ixsator.product.presentation.model.BikeStationFavoriteViewModel;
import fr.ixsator.product.presentation.model.FavoriteHeaderItemViewModel;
import fr.ixsator.product.presentation.model.FavoriteItemViewModel;
import fr.ixsator.product.presentation.model.ItinerariesFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.LineFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.ParkingFavoriteViewModel;
import fr.ixsator.product.presentation.model.StopFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.adapter.type.BottomPanelItemType;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.FavoriteListCallback;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.WrappableViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.grantland.widget.AutofitTextView;

public class FavoriteListAdapter extends RecyclerView.Adapter {
	// Fields
	private final Context                    context;
	private final BottomPanelCallback        bottomPanelCallback;
	private final FavoriteListCallback       favoriteListCallback;
	private final TripPointModelMapper       tripPointMapper;
	private final Navigator                  navigator;
	private final UnitProvider               unitProvider;
	private final FavoriteController         favoriteController;
	private final AdapterFactory             adapterFactory;
	private final FavoriteVisualController   favoriteVisualController;
	private final DrawablePainter            drawablePainter;
	private final ViewColorController        viewColorController;
	/**
	 * Ids of favorites whose bottom panel is open. The set belongs to the adapter rather than the
	 * holders, so the open state outlives holder recycling, and two items with the same favorite
	 * id share one state.
	 */
	private final Set<String>                expandedFavoriteIds;
	/**
	 * Starts empty. setItems stores the caller's list reference itself, and the adapter reads that
	 * list directly for every count, id and bind.
	 */
	private       List<FavoriteItemViewModel> items;
	/**
	 * Read by place rows when binding, to show or hide their distance box.
	 */
	private       boolean                    showDistance;
	/**
	 * Maps station ids (keys) to stop ids (values). It may be null, which onPlaceInfoClicked
	 * treats as having no mapping.
	 */
	private       SparseIntArray             stopIndexMap;
	private final TransportModeDrawableBuilder transportModeDrawableBuilder;

	// Constructor
	public FavoriteListAdapter(Context context, BottomPanelCallback bottomPanelCallback, FavoriteListCallback favoriteListCallback,
																					 TripPointModelMapper tripPointMapper, Navigator navigator, UnitProvider unitProvider,
																					 FavoriteController favoriteController, AdapterFactory adapterFactory,
																					 FavoriteVisualController favoriteVisualController, ViewColorController viewColorController,
																					 DrawablePainter drawablePainter, TransportModeDrawableBuilder transportModeDrawableBuilder) {
		this.context = context;
		this.bottomPanelCallback = bottomPanelCallback;
		this.favoriteListCallback = favoriteListCallback;
		this.tripPointMapper = tripPointMapper;
		this.navigator = navigator;
		this.unitProvider = unitProvider;
		this.favoriteController = favoriteController;
		this.adapterFactory = adapterFactory;
		this.favoriteVisualController = favoriteVisualController;
		this.drawablePainter = drawablePainter;
		this.expandedFavoriteIds = new HashSet<>();
		this.viewColorController = viewColorController;

		items = new ArrayList<>();
		// Stable ids must be declared before the adapter is attached. They rely on getItemId
		// returning the same value for the same favorite across updates.
		setHasStableIds(true);
		showDistance = false;
		this.transportModeDrawableBuilder = transportModeDrawableBuilder;
	}

	// Methods
	private void openTripPoint(TripPointViewModel tripPointViewModel){
		// POI and ADDRESS points open the POI details screen with their own type; every other type
		// opens stop details by marker id.
		switch (tripPointViewModel.getType()) {
			case POI:
			case ADDRESS:
			{
				navigator.navigateToPoiDetails(context, tripPointViewModel, tripPointViewModel.getType());
			}
			break;
			default:
			{
				navigator.navigateToStopDetails(context, tripPointViewModel.getMarkerId());
			}
		}
	}

	public FavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
		// viewType is the favorite type value returned by getItemViewType, turned back into a
		// FavoriteEntityType here.
		FavoriteEntityType favoriteEntityType = FavoriteEntityType.fromValue(viewType);

		FavoriteViewHolder favoriteViewHolder = null;
		// The rows are inflated with the parent and attachToRoot false, so the parent's layout
		// params apply but the row is not added; RecyclerView adds it itself.
		LayoutInflater inflater = LayoutInflater.from(context);

		View view;
		switch (favoriteEntityType) {
			case BIKE_STATION: {
				view = inflater.inflate(R.layout.bike_station_around_me_item, parent, false);
				favoriteViewHolder = new BikeStationViewHolder(view);
			}
			break;
			case PARKING: {
				view = inflater.inflate(R.layout.parking_around_me_item, parent, false);
				favoriteViewHolder = new ParkingViewHolder(view);
			}
			break;
			// Stop and place rows share place_favorite_item; StopViewHolder adds the real-time
			// list and the next-departures view on top of the place fields.
			case STOP: {
				view = inflater.inflate(R.layout.place_favorite_item, parent, false);
				favoriteViewHolder = new StopViewHolder(view);
			}
			break;
			case PLACE: {
				view = inflater.inflate(R.layout.place_favorite_item, parent, false);
				favoriteViewHolder = new PlaceViewHolder(view);
			}
			break;
			case ITINERARY: {
				view = inflater.inflate(R.layout.itinerary_favorite_item, parent, false);
				favoriteViewHolder = new ItineraryViewHolder(view);
			}
			break;
			// Both line kinds use the same layout and holder.
			case LINE:
			case LINE_WITH_STOP: {
				view = inflater.inflate(R.layout.stop_line_around_me_item, parent, false);
				favoriteViewHolder = new LineViewHolder(view);
			}
			break;
			// Any type not listed above, including the header type, gets a header row.
			default: {
				view = inflater.inflate(R.layout.favorites_header, parent, false);
				favoriteViewHolder = new HeaderViewHolder(view);
			}
			break;
		}

		return favoriteViewHolder;
	}

	public void bindFavoriteViewHolder(FavoriteViewHolder holder, int position) {
		// Throws IndexOutOfBoundsException if position is outside the list. Each holder casts the
		// item to its own model class, so the view type and the item must agree.
		FavoriteItemViewModel favoriteItem = items.get(position);
		holder.bind(favoriteItem);
	}

	public void setItems(List<FavoriteItemViewModel> items, boolean showDistance, SparseIntArray stopIndexMap) {
		this.items = items;
		this.showDistance = showDistance;
		this.stopIndexMap = stopIndexMap;
		// Rebinds every visible row, and each bind restores its panel from expandedFavoriteIds.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		FavoriteItemViewModel favoriteItemViewModel = items.get(position);
		// The id is the hash of the favorite id string, so a favorite keeps its id when the list
		// is replaced; equal strings always give equal ids.
		return favoriteItemViewModel.getIdFavorite().hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		FavoriteItemViewModel favoriteItemViewModel = items.get(position);
		// The favorite type's int value doubles as the view type, which createFavoriteViewHolder
		// decodes.
		return favoriteItemViewModel.getFavoriteType().getValue();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder this adapter creates comes from createFavoriteViewHolder, which returns a
		// FavoriteViewHolder, so this cast holds.
		this.bindFavoriteViewHolder((FavoriteViewHolder) holder,position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createFavoriteViewHolder(parent,viewType);
	}

	/**
	 * Base class of every row holder; bind receives the item at the holder's current position.
	 */
	public abstract class FavoriteViewHolder extends RecyclerView.ViewHolder {
		public abstract void bind(FavoriteItemViewModel item);

		public FavoriteViewHolder(View itemView) {
			super(itemView);
			// ButterKnife picks the binding for the holder's runtime class, so a StopViewHolder
			// gets its stop binding, which chains up through the place and panel bindings. All
			// @BindView, @BindBool and @BindColor fields are therefore set before any subclass
			// field initializer or constructor body runs.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Adds the expandable action panel. The holder itself is the row's click listener, and each
	 * subclass supplies the favorite id used as the expansion key.
	 */
	abstract class ViewHolderWithBottomPanel extends FavoriteViewHolder implements View.OnClickListener {
		@BindView(R.id.favorite_bottom_container) LinearLayout bottomContainer;
		@BindView(R.id.bottom_panel_item_favorite_icon) ImageView favoriteIcon;
		@BindView(R.id.bottom_panel_item_from_icon) ImageView fromIcon;
		@BindView(R.id.bottom_panel_item_to_icon) ImageView toIcon;
		@BindView(R.id.bottom_panel_item_nearby_icon) ImageView nearbyActionButton;
		@BindView(R.id.bottom_panel_item_schedules) TextView schedules;
		@BindView(R.id.bottom_panel_item_info) Button infoButton;

		public ViewHolderWithBottomPanel(View itemView) {
			super(itemView);
			// Tapping the row, outside the panel buttons that have their own listeners, calls
			// onClick and toggles the panel.
			itemView.setOnClickListener(this);
		}

		/**
		 * Called during bind, so a subclass must store its item before it calls super.bind.
		 */
		abstract String getFavoriteId();

		@Override
		public void bind(FavoriteItemViewModel item) {
			// Runs first and calls getFavoriteId, which reads the item field that each subclass
			// set before calling this method.
			restoreBottomPanelState();
			// The entity type decides the visibility of each panel action and the title resource
			// of the info button.
			BottomPanelItemType bottomPanelItemType = BottomPanelItemType.fromEntityType(item.getFavoriteType());
			drawablePainter.tintTextViewDrawables(schedules, R.color.app__tertiary_color);
			bottomPanelItemType.updateFavoriteVisibility(favoriteIcon);
			bottomPanelItemType.updateItineraryVisibility(fromIcon);
			bottomPanelItemType.updateShareVisibility(toIcon);
			bottomPanelItemType.updateDirectionsVisibility(schedules);
			bottomPanelItemType.updatePlanTripVisibility(infoButton);
			bottomPanelItemType.updateDetailsVisibility(nearbyActionButton);
			infoButton.setText(context.getResources().getString(bottomPanelItemType.getTitleRes()));
		}

		protected void showBottomPanel() {
			bottomContainer.setVisibility(View.VISIBLE);
			// Moves focus to the favorite icon whenever the panel opens.
			favoriteIcon.requestFocus();
		}

		protected void hideBottomPanel() {
			bottomContainer.setVisibility(View.GONE);
		}

		protected void toggleBottomPanel() {
			String favoriteId = getFavoriteId();

			// Example: a first tap on favorite "42" finds no entry, so it shows the panel and adds
			// "42"; a second tap finds it, hides the panel and removes it.
			if (expandedFavoriteIds.contains(favoriteId)) {
				hideBottomPanel();
				expandedFavoriteIds.remove(favoriteId);
			}
			else {
				showBottomPanel();
				expandedFavoriteIds.add(favoriteId);
			}
		}

		protected void restoreBottomPanelState() {
			String favoriteId = getFavoriteId();

			// Re-applies the stored state on bind, so a recycled holder shows the panel only for
			// favorites that were left open.
			if (expandedFavoriteIds.contains(favoriteId)) {
				showBottomPanel();
			}
			else {
				hideBottomPanel();
			}
		}

		@SuppressWarnings("unused")
		@Override
		public void onClick(View v) {
			toggleBottomPanel();
		}
	}

	class PlaceViewHolder extends ViewHolderWithBottomPanel {
		/**
		 * Set on each bind from the item. getFavoriteId casts it back to FavoriteItemViewModel, so
		 * the item must be of both types.
		 */
		private TripPointEntity tripPointEntity;

		@BindView(R.id.favorite_city_name) TextView     favoriteCityName;
		@BindView(R.id.around_me_distance_background) LinearLayout   distanceContainer;
		@BindView(R.id.around_me_distance) TextView     distance;
		@BindView(R.id.favorite_bottom_stop_real_time) RecyclerView stopRealTimeData;
		@BindView(R.id.favorite_bottom_stop_real_time_separator) View         stopRealTimeDataSeparator;
		@BindView(R.id.favorite_stop_real_time_indicator) ImageView      realTimeIndicator;
		@BindView(R.id.favorite_place_name) TextView     favoritePlaceName;
		@BindView(R.id.favorite_place_icon) ImageView    placeIcon;

		public PlaceViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		String getFavoriteId() {
			return ((FavoriteItemViewModel) tripPointEntity).getIdFavorite();
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			// The real-time views start hidden for every place; StopViewHolder.bind shows them
			// again when it has entries.
			stopRealTimeData.setVisibility(View.GONE);
			realTimeIndicator.setVisibility(View.GONE);
			stopRealTimeDataSeparator.setVisibility(View.GONE);

			// Assigned before super.bind, so getFavoriteId, called from restoreBottomPanelState,
			// sees this item rather than the one the holder showed before.
			tripPointEntity = (TripPointEntity) item;

			// Points with a specific favorite type take their icon from the visual controller;
			// other points use their category icon. Both are taken at medium size.
			int resource = favoriteVisualController.hasSpecificFavoriteType(tripPointEntity.getTripPoint())?favoriteVisualController.getIconResource(tripPointEntity.getTripPoint(), IconSizeType.MEDIUM) :tripPointEntity.getCategoryIcon().getIconIdForSize(IconSizeType.MEDIUM);
			placeIcon.setImageResource(resource);
			favoritePlaceName.setText(tripPointEntity.getName());
			favoriteCityName.setText(tripPointEntity.getLocalityName());

			// The favorite check also passes the point's geo address as a key, alongside the
			// favorite type and the id.
			FavoriteType favoriteType = tripPointEntity.getTripPoint().getFavorite().getFavoriteType();
			String favoriteKey = tripPointEntity.getTripPoint().getGeoPoint().getAddress();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(favoriteType, item.getIdFavorite(), favoriteKey));
			// Place rows show distance only when setItems was called with showDistance true.
			distanceContainer.setVisibility(showDistance?View.VISIBLE:View.GONE);
			super.bind(item);
		}

		// Events
		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_favorite_icon)
		public void onFavoriteClicked() {
			// The icon's current selected flag is taken as the favorite state, so a tap inverts
			// it: a selected icon becomes unselected and the point is un-favorited. The icon is
			// updated before the controller call.
			boolean favorite = !favoriteIcon.isSelected();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
			favoriteController.setTripPointFavorite(tripPointEntity.getTripPoint(), favorite);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_to_icon)
		public void onToClicked() {
			// The point is mapped to a TripPointViewModel and offered as the arrival of a new
			// search; onFromClicked does the same with the point as departure.
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(tripPointEntity.getTripPoint()), SearchTypeAdapter.ARRIVAL);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_from_icon)
		public void onFromClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(tripPointEntity.getTripPoint()), SearchTypeAdapter.DEPARTURE);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_nearby_icon)
		public void onMoreInfoClicked() {
			bottomPanelCallback.onTripPointSelected(tripPointMapper.transform(tripPointEntity.getTripPoint()));
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_info)
		public void onPlaceInfoClicked() {
			TripPoint tripPoint = tripPointEntity.getTripPoint();
			int stopId = tripPoint.getGeoPoint().getId();
			// Only logical stops can reach a station schedule; every other trip point opens POI
			// details as an ADDRESS.
			if (tripPointEntity.getTripPoint().getType() == TripPointType.LOGICAL_STOP) {
				TransportModeType transportModeType = tripPoint.getPublicTransportPoint().getTransportMode();
				// When this bool resource is false, every logical stop opens stop details whatever
				// its mode.
				if( context.getResources().getBoolean(R.bool.generated__station_have_got_schedules) ) {
					if( transportModeType == TransportModeType.TRAIN || transportModeType == TransportModeType.AIR) {
						StationType stationType = transportModeType == TransportModeType.TRAIN ? StationType.TRAINSTATION : StationType.AIRPORT;
						// indexOfValue returns the first index whose value equals stopId, or -1.
						// Example: the map {12: 345} with stopId 345 gives index 0 and stationId
						// 12, while stopId 999 or a null map gives stationId 0.
						final int stopIndex = (stopIndexMap == null ? -1 : stopIndexMap.indexOfValue(stopId));
						final int stationId = stopIndex < 0 || stopIndexMap == null ? 0 : stopIndexMap.keyAt(stopIndex);
						navigator.navigateToStationSchedule(context, tripPointMapper.transform(tripPoint), stationType, stationId);
					} else {
						navigator.navigateToStopDetails(context, stopId);
					}
				}
				else {
					navigator.navigateToStopDetails(context, stopId);
				}
			}
			else {
				navigator.navigateToPoiDetails(context, tripPointMapper.transform(tripPoint), PointType.ADDRESS);
			}
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.favorite_bottom_stop_info_stop_info)
		public void viewMoreClicked() {
			// Opens POI details or stop details, depending on the mapped point's type.
			openTripPoint(tripPointMapper.transform(tripPointEntity.getTripPoint()));
		}
	}

	final class StopViewHolder extends PlaceViewHolder {
		@BindView(R.id.favorite_bottom_stop__next_departure) View nextDeparturesButton;

		private StopFavoriteItemViewModel stopItem;
																				 /**
																				  * The nested list adapter is created once per holder
																				  * when this field initializer runs. That happens
																				  * after ButterKnife has bound the fields in the base
																				  * constructor and before the constructor body below.
																				  */
																				 private AroundMeListAdapter       aroundMeAdapter = adapterFactory.createAroundMeListAdapter(
				context, bottomPanelCallback, tripPointMapper, navigator, AroundMeAdapterState.STOP_INFO);

		public StopViewHolder(View itemView) {
			super(itemView);
			// The real-time RecyclerView is already bound at this point, so its layout manager and
			// adapter are set once per holder and reused across binds.
			stopRealTimeData.setLayoutManager(new LinearLayoutManager(context));
			stopRealTimeData.setAdapter(aroundMeAdapter);
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			// Set before super.bind, because restoreBottomPanelState may call the showBottomPanel
			// override, which reads stopItem.
			stopItem = (StopFavoriteItemViewModel) item;

			super.bind(stopItem);
			TripPointEntity tripPoint = (TripPointEntity) item;
			PublicTransportPoint publicTransportPoint = tripPoint.getTripPoint().getPublicTransportPoint();
			// A stop without a public transport point is treated as UNKNOWN mode and keeps its
			// category icon.
			TransportModeType transportModeType = publicTransportPoint != null
																						?publicTransportPoint.getTransportMode()
																						:TransportModeType.UNKNOWN;

			int stopIcon = tripPoint.getCategoryIcon().getIconIdForSize(IconSizeType.MEDIUM);
			// Train and air stops replace the icon chosen in PlaceViewHolder.bind with the train
			// station or airport icon.
			if (transportModeType.equals(TransportModeType.TRAIN)) {
				stopIcon = CategoryIcon.TRAIN_STATION.getIconIdForSize(IconSizeType.MEDIUM);
			} else if (transportModeType.equals(TransportModeType.AIR)) {
				stopIcon = CategoryIcon.AIRPORT.getIconIdForSize(IconSizeType.MEDIUM);
			}
			placeIcon.setImageResource(stopIcon);
			nextDeparturesButton.setVisibility(View.VISIBLE);

			final List<AroundMeItemViewModel> stopRealTimeEntities = stopItem.getStopRealTimeEntities();
			// When the list is empty, the three real-time views are hidden and the nested adapter
			// keeps its previous items. Otherwise the entries go to the nested adapter and the
			// views are shown. These assignments come after super.bind, so they decide the
			// visibility at the end of bind.
			if (stopRealTimeEntities.isEmpty()) {
				stopRealTimeDataSeparator.setVisibility(View.GONE);
				stopRealTimeData.setVisibility(View.GONE);
				realTimeIndicator.setVisibility(View.GONE);
			}
			else {
				aroundMeAdapter.setItems(stopRealTimeEntities);
				stopRealTimeDataSeparator.setVisibility(View.VISIBLE);
				stopRealTimeData.setVisibility(View.VISIBLE);
				realTimeIndicator.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void showBottomPanel() {
			super.showBottomPanel();
			// Opening the panel shows the real-time list and separator only when the stop has
			// entries; the indicator is left as bind set it.
			boolean noRealTimeInfo = stopItem.getStopRealTimeEntities().isEmpty();
			stopRealTimeDataSeparator.setVisibility(noRealTimeInfo ? View.GONE :View.VISIBLE);
			stopRealTimeData.setVisibility(!noRealTimeInfo ?View.VISIBLE : View.GONE);
		}

		@Override
		protected void hideBottomPanel() {
			super.hideBottomPanel();

			// Closing the panel always hides the list and the separator.
			stopRealTimeDataSeparator.setVisibility(View.GONE);
			stopRealTimeData.setVisibility(View.GONE);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.favorite_bottom_stop_info_stop_info)
		@Override
		public void viewMoreClicked() {
			// Uses stopItem's trip point, taken from the same item object that
			// PlaceViewHolder.bind stored as tripPointEntity.
			openTripPoint(tripPointMapper.transform(stopItem.getTripPoint()));
		}

	}

	final class ItineraryViewHolder extends ViewHolderWithBottomPanel {
		@BindView(R.id.favorite_itineraries_name_from) TextView favoriteFromName;
		@BindView(R.id.favorite_itineraries_name_to) TextView favoriteToName;
		private ItinerariesFavoriteItemViewModel itineraryItem;

		public ItineraryViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		String getFavoriteId() {
			return itineraryItem.getIdFavorite();
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			itineraryItem = (ItinerariesFavoriteItemViewModel) item;

			favoriteFromName.setText(itineraryItem.getDepartureName());
			favoriteToName.setText(itineraryItem.getArrivalName());
			// Itineraries are checked as ITINERARY favorites by favorite id only.
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.ITINERARY, item.getIdFavorite()));
			super.bind(item);
		}

		// Events
		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_favorite_icon)
		public void onFavoriteClicked() {
			// As in the other rows, the current selected flag is inverted; here it is the trip
			// itself that is favorited or un-favorited.
			boolean favorite = !favoriteIcon.isSelected();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
			favoriteController.setTripFavorite(itineraryItem.getTrip(), favorite);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_info)
		public void onPlanTripClicked() {
			TripPointViewModel departureTripPoint = tripPointMapper.transform(itineraryItem.getDeparture());
			TripPointViewModel arrivalTripPoint = tripPointMapper.transform(itineraryItem.getArrival());
			// The stop-over must not be null, since its geo point is read below; a geo id of -1
			// marks no stop-over.
			TripPoint stopOver = itineraryItem.getStopOver();
			TripPointViewModel stopOverTripPoint = tripPointMapper.transform(stopOver);
			// Example: a stop-over id of -1 gives hasStopOver false and the trip planner opens
			// directly; any other id hands the itinerary to favoriteListCallback instead.
			boolean hasStopOver = stopOver.getGeoPoint().getId() != -1;
			ItineraryViewModel departureItinerary = tripPointMapper.transform(departureTripPoint, arrivalTripPoint, stopOverTripPoint, hasStopOver, 0);
			if (hasStopOver) {
				favoriteListCallback.onFavoriteSelected(departureItinerary);
			} else {
				navigator.navigateToPlanTrip(context, departureItinerary);
			}
		}
	}

	final class LineViewHolder extends ViewHolderWithBottomPanel {
		/**
		 * Filled by the binding class from color and bool resources when the holder is created,
		 * not on each bind.
		 */
		@BindColor(R.color.generated__favorite_list_adapter__real_time__tint_color) int realtimeColor;
		@BindColor(R.color.generated__favorite_list_adapter__theoric_time__tint_color) int theoricColor;
		@BindColor(R.color.generated__favorite_list_adapter__past_date__text_color) int pastDateTextColor;

		@BindBool(R.bool.generated__display_transport_mode_in_macaroon) boolean displayTransportModeInMacaroon;
		@BindBool(R.bool.generated__set_macaroon_background_to_line_color) boolean setMacaronBackgroundToLineColor;
		@BindBool(R.bool.generated__display_line_color_in_line_number_background) boolean displayLineColorInLineNumberBackground;
		@BindBool(R.bool.can_use_line_color_from_web_service) boolean canUseLineColorFromWebService;

		@BindView(R.id.line_macaron_big__container) LinearLayout   macaronContainer;
		/**
		 * Bound to the same view as the panel's infoButton.
		 */
		@BindView(R.id.bottom_panel_item_info) Button         stopInfoIcon;
		@BindView(R.id.line_macaron_big__line_number) AutofitTextView lineNumber;
		@BindView(R.id.around_me_stop_name) TextView         stopName;
		@BindView(R.id.around_me_distance_background) LinearLayout   distanceContainer;
		@BindView(R.id.around_me_distance) TextView         distance;
		@BindView(R.id.around_me_stop_direction) TextView         directionName;
		@BindView(R.id.around_me_stop_hour) TextView         hourStop;
		@BindView(R.id.around_me_stop_hour_suffix) TextView         hourStopSuffix;
		@BindView(R.id.around_me_stop_hour_real_time) ImageView        realTimeIcon;
		@BindView(R.id.around_me_stop_bottom_hour_container) RelativeLayout   hourContainer;
		@BindView(R.id.around_me_stop_view_pager) WrappableViewPager viewPager;

		private LineFavoriteItemViewModel lineItem;
		/**
		 * Created per holder with this holder passed in. It is assigned after the ButterKnife
		 * binding and before the constructor body uses it.
		 */
		private final AroundMeStopLineAdapter stopLineAdapter = adapterFactory.createAroundMeStopLineAdapter(context, this);

		LineViewHolder(View itemView) {
			super(itemView);

			viewPager.setAdapter(stopLineAdapter);
			// The base constructor already set this holder as the row listener, so the same
			// listener stays in place.
			itemView.setOnClickListener(this);
			// Distance stays hidden until a bind with real-time data shows it.
			distanceContainer.setVisibility(View.GONE);
		}

		@Override
		String getFavoriteId() {
			return lineItem.getIdFavorite();
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			// Assigned first, because getFavoriteId and the panel show/hide overrides read
			// lineItem during super.bind.
			lineItem = (LineFavoriteItemViewModel) item;
			lineNumber.setText(lineItem.getLineNumber());

			String lineColor = lineItem.getLineColor();

			String colorKey = lineItem.getLine().getNetwork();
			int defaultLineColor = transportModeDrawableBuilder.getColorResId(colorKey);
			// A null or empty network key falls back to a color resource looked up by name in the
			// app package; otherwise the transport mode drawable builder supplies the resource for
			// that key.
			int defaultLineColorResource = colorKey == null || colorKey.isEmpty() ? context.getResources().getIdentifier("app__default_icon_background_color", "color", context.getPackageName()) : defaultLineColor;
			// With the web-service flag on, the item's own color string is used; otherwise the
			// chosen resource is read as a string.
			String colorCode = canUseLineColorFromWebService ? lineColor :context.getString(defaultLineColorResource);
			if (displayLineColorInLineNumberBackground) {
				// Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
				// colorCode must be a color string such as "#RRGGBB".
				lineNumber.setBackgroundColor(Color.parseColor(colorCode));
			}
			viewColorController.setTextColorFromHex(lineColor, lineNumber);


			lineNumber.setContentDescription(String.format(context.getString(R.string.favourites__line_number_description), lineItem.getTransportModeType().getLabel(), lineItem.getLineNumber()));
			stopName.setText(lineItem.getName());

			// The macaron background is tinted with the item's own line color, whatever the flags
			// above say.
			macaronContainer.getBackground().setColorFilter(Color.parseColor(lineColor), PorterDuff.Mode.SRC_ATOP);
			if( lineItem.hasRealTime() ) {
				// When hasRealTime is true there must be at least one direction holding at least
				// one passing time, or get(0) throws. Only the first of each is shown in the row.
				LineDirectionHourEntity lineDirectionHour = lineItem.getLineDirectionHourEntities().get(0);
				NextPassingTimeEntity nextPassingTime = lineDirectionHour.getNextPassingTimeHoursList().get(0);
				distance.setText(unitProvider.formatDistance(lineItem.getDistance()));
				String directionNameText = nextPassingTime.getDestination();
				directionName.setText(directionNameText);
				// The description puts the next-departure label in front of the destination, for
				// screen readers.
				directionName.setContentDescription(context.getString(R.string.around_me__next_departure) + ", " + directionNameText);

				if( nextPassingTime.isRealTime() ) {
					realTimeIcon.setVisibility(View.VISIBLE);
				} else {
					realTimeIcon.setVisibility(View.GONE);
				}

				hourStop.setText(nextPassingTime.getArrivalTime());
				hourStopSuffix.setText(nextPassingTime.getArrivalTimeUnit());

				distanceContainer.setVisibility(View.VISIBLE);
				hourContainer.setVisibility(View.VISIBLE);
				fromIcon.setVisibility(View.VISIBLE);
				toIcon.setVisibility(View.VISIBLE);
				nearbyActionButton.setVisibility(View.GONE);
				directionName.setVisibility(View.VISIBLE);

				boolean pastTime = nextPassingTime.isPastTime();
				// Example: a real-time passing time uses realtimeColor and a scheduled one uses
				// theoricColor; if isPastTime is true, pastDateTextColor replaces either.
				int colorTimeHour = nextPassingTime.isRealTime() ?realtimeColor :theoricColor;
				if (pastTime) {
					colorTimeHour = pastDateTextColor;
				}
				hourStop.setTextColor(colorTimeHour);
				hourStopSuffix.setTextColor(colorTimeHour);
			}
			else {
				// Without real-time data the travel, info, hour and direction views are hidden.
				// super.bind runs afterwards and calls the panel item type's update methods on the
				// shared panel views.
				fromIcon.setVisibility(View.GONE);
				toIcon.setVisibility(View.GONE);
				stopInfoIcon.setVisibility(View.GONE);
				nearbyActionButton.setVisibility(View.GONE);
				hourContainer.setVisibility(View.GONE);
				distanceContainer.setVisibility(View.GONE);
				directionName.setVisibility(View.GONE);
			}

			// Line favorites are looked up by the line item's id as a string.
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.LINE, String.valueOf(lineItem.getId())));
			super.bind(item);
		}

		@Override
		protected void showBottomPanel() {
			super.showBottomPanel();
			// Opening the panel hands the direction entries to the pager's adapter and sets that
			// adapter on the pager again, then hides the compact hour row.
			if( lineItem.hasRealTime() ) {
				stopLineAdapter.setEntries(lineItem.getLineDirectionHourEntities());
				viewPager.setAdapter(stopLineAdapter);
				viewPager.setVisibility(View.VISIBLE);
			} else {
				viewPager.setVisibility(View.GONE);
			}

			hourContainer.setVisibility(View.GONE);
		}

		@Override
		protected void hideBottomPanel() {
			super.hideBottomPanel();

			viewPager.setVisibility(View.GONE);
			// Closing the panel hides the pager and shows the compact hour row again only for
			// items with real-time data.
			hourContainer.setVisibility(lineItem.hasRealTime() ? View.VISIBLE : View.GONE);
		}

		// Events
		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_favorite_icon)
		public void onFavoriteClicked() {
			boolean favorite = !favoriteIcon.isSelected();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
			// The line itself, not its stop, is favorited or un-favorited.
			favoriteController.setLineFavorite(lineItem.getLine(), favorite);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_to_icon)
		public void onToClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(lineItem.getTripPoint()), SearchTypeAdapter.ARRIVAL);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_from_icon)
		public void onFromClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(lineItem.getTripPoint()), SearchTypeAdapter.DEPARTURE);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_info)
		public void onStopInfoClicked() {
			// Opens stop details for the line's stop; onSchedulesClicked opens the line itself by
			// its id.
			navigator.navigateToStopDetails(context, lineItem.getStopId());
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_schedules)
		public void onSchedulesClicked() {
			navigator.navigateToLineDetails(context, lineItem.getId());
		}
	}

	final class ParkingViewHolder extends ViewHolderWithBottomPanel {
		private final Resources resources;
		@BindView(R.id.around_me_parking_status) TextView     status;
		@BindView(R.id.around_me_available_parking_name) TextView parkingName;
		@BindView(R.id.around_me_distance_background) LinearLayout   distanceBackground;
		@BindView(R.id.around_me_distance) TextView     distance;
		@BindView(R.id.around_me_parking_icon) ImageView    parkingIcon;
		@BindView(R.id.around_me_available_parking_free_place) TextView     availableParkingFreePlace;
		@BindView(R.id.around_me_parking_avaibility_container_place) LinearLayout   containerFreePlace;
		@BindView(R.id.around_me_available_parking_free_place_suffix) TextView     availableParkingFreePlaceSuffix;
		@BindView(R.id.around_me_parking_avaibility_container_spot) LinearLayout   containerCarCapacity;
		@BindView(R.id.around_me_available_parking_car_capacity) TextView     availableParkingCarCapacity;
		@BindView(R.id.around_me_available_parking_car_capacity_suffix) TextView     availableParkingCarCapacitySuffix;
		@BindView(R.id.parking_realtime_container) RelativeLayout   realTimeContainer;
		private ParkingFavoriteViewModel parkingItem;

		public ParkingViewHolder(View itemView) {
			super(itemView);
			// Resources are fetched once per holder for the plural strings used in bind.
			resources = context.getResources();
		}

		@Override
		String getFavoriteId() {
			return parkingItem.getIdFavorite();
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			parkingItem = (ParkingFavoriteViewModel) item;
			parkingName.setText(parkingItem.getName());
			status.setText(parkingItem.getStatus());

			int carCapacity = parkingItem.getCarCapacity();
			int freePlace = parkingItem.getFreePlace();
			// The availability helper returns the visibilities for the real-time, capacity and
			// free-place containers from the two counts.
			ParkingAlgorithmViewPossibility algorithmViewPossibility = ParkingAlgorithmViewPossibility.forAvailability(carCapacity, freePlace);
			realTimeContainer.setVisibility(algorithmViewPossibility.containerVisibility);
			containerCarCapacity.setVisibility(algorithmViewPossibility.capacityVisibility);
			containerFreePlace.setVisibility(algorithmViewPossibility.freePlaceVisibility);
			if (algorithmViewPossibility.capacityVisibility == View.VISIBLE) {
				availableParkingCarCapacity.setText(String.valueOf(carCapacity));
				// getQuantityString picks the plural form for the count and formats the count into
				// it; for example, a quantity of 1 selects the "one" form in English.
				availableParkingCarCapacitySuffix.setText(resources.getQuantityString(R.plurals.around_me_capacity, carCapacity, carCapacity));
			}
			if (algorithmViewPossibility.freePlaceVisibility == View.VISIBLE) {
				availableParkingFreePlace.setText(String.valueOf(freePlace));
				availableParkingFreePlaceSuffix.setText(resources.getQuantityString(R.plurals.around_me_free, freePlace, freePlace));
			}

			availableParkingCarCapacity.setText(String.valueOf(carCapacity));
			availableParkingFreePlace.setText(String.valueOf(freePlace));
			availableParkingCarCapacitySuffix.setText(resources.getQuantityString(R.plurals.around_me_capacity, carCapacity, carCapacity));
			availableParkingFreePlaceSuffix.setText(resources.getQuantityString(R.plurals.around_me_free, freePlace, freePlace));
			distance.setText(unitProvider.formatDistance(parkingItem.getDistance()));

			int resource = favoriteVisualController.hasSpecificFavoriteType(parkingItem.getTripPoint())?favoriteVisualController.getIconResource(parkingItem.getTripPoint(), IconSizeType.MEDIUM):parkingItem.getCategoryIcon().getIconIdForSize(IconSizeType.MEDIUM);
			parkingIcon.setImageResource(resource);
			// This later call sets the real-time container's visibility from hasRealTime,
			// replacing the value the availability helper set above.
			realTimeContainer.setVisibility(parkingItem.hasRealTime()?View.VISIBLE :View.GONE);
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.POI, item.getIdFavorite()));
			// Distance is shown only for parkings with real-time data.
			distanceBackground.setVisibility(!parkingItem.hasRealTime()?View.GONE :View.VISIBLE);
			super.bind(item);
		}

		// Events
		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_favorite_icon)
		public void onFavoriteClicked() {
			boolean favorite = !favoriteIcon.isSelected();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
			favoriteController.setTripPointFavorite(parkingItem.getTripPoint(), favorite);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_to_icon)
		public void onToClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(parkingItem.getTripPoint()), SearchTypeAdapter.ARRIVAL);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_from_icon)
		public void onFromClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(parkingItem.getTripPoint()), SearchTypeAdapter.DEPARTURE);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_nearby_icon)
		public void onMoreInfoClicked() {
			bottomPanelCallback.onTripPointSelected(tripPointMapper.transform(parkingItem.getTripPoint()));
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_info)
		public void onBikeInfoClicked() {
			// Opens POI details for the parking by its numeric id.
			navigator.navigateToPoiDetailsById(context, Integer.valueOf(parkingItem.getId()), PointType.POI);
		}
	}


	final class BikeStationViewHolder extends ViewHolderWithBottomPanel {
		private final Resources resources;
		@BindView(R.id.around_me_bike_status) TextView     status;
		@BindView(R.id.around_me_available_bike_name) TextView     bikeName;
		@BindView(R.id.around_me_distance_background) LinearLayout   distanceContainer;
		@BindView(R.id.around_me_distance) TextView     distance;
		@BindView(R.id.around_me_available_bike_number) TextView     availableBikeNumber;
		@BindView(R.id.around_me_available_bike_number_suffix) TextView     availableBikeNumberSuffix;
		@BindView(R.id.around_me_available_bike_place) TextView     availablePlaceNumber;
		@BindView(R.id.around_me_available_bike_place_suffix) TextView     availablePlaceNumberSuffix;
		@BindView(R.id.bikestation_realtime_container) RelativeLayout   realTimeContainer;
		@BindView(R.id.around_me_bike_station_icon) ImageView    bikeStationIcon;
		private BikeStationFavoriteViewModel bikeStationItem;

		public BikeStationViewHolder(View itemView) {
			super(itemView);
			// Fetched once and used for the bike and dock plurals on every bind.
			resources = context.getResources();
		}

		@Override
		String getFavoriteId() {
			return bikeStationItem.getIdFavorite();
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			bikeStationItem = (BikeStationFavoriteViewModel) item;
			bikeName.setText(bikeStationItem.getName());
			status.setText(bikeStationItem.getStatus());

			final int numberFreeBike = bikeStationItem.getNumberFreeBike();
			final int numberFreePlace = bikeStationItem.getNumberFreePlace();

			availableBikeNumber.setText(String.valueOf(numberFreeBike));
			availablePlaceNumber.setText(String.valueOf(numberFreePlace));
			// Counts are shown as a number plus a plural suffix; for example, 1 bike and 3 docks
			// select different plural forms.
			availableBikeNumberSuffix.setText(resources.getQuantityString(R.plurals.around_me_bikes, numberFreeBike, numberFreeBike));
			availablePlaceNumberSuffix.setText(resources.getQuantityString(R.plurals.around_me_dock, numberFreePlace, numberFreePlace));

			distance.setText(unitProvider.formatDistance(bikeStationItem.getDistance()));

			int resource = favoriteVisualController.hasSpecificFavoriteType(bikeStationItem.getTripPoint())?favoriteVisualController.getIconResource(bikeStationItem.getTripPoint(), IconSizeType.MEDIUM):bikeStationItem.getCategoryIcon().getIconIdForSize(IconSizeType.MEDIUM);
			bikeStationIcon.setImageResource(resource);
			// The real-time container is shown only when the station reports real-time data.
			realTimeContainer.setVisibility(bikeStationItem.hasRealTime()?View.VISIBLE :View.GONE);
			// Station favorites are checked as POI favorites by favorite id.
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.POI, item.getIdFavorite()));
			super.bind(item);
		}

		// Events
		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_favorite_icon)
		public void onFavoriteClicked() {
			boolean favorite = !favoriteIcon.isSelected();
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
			favoriteController.setTripPointFavorite(bikeStationItem.getTripPoint(), favorite);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_to_icon)
		public void onToClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(bikeStationItem.getTripPoint()), SearchTypeAdapter.ARRIVAL);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_from_icon)
		public void onFromClicked() {
			bottomPanelCallback.onTripPointSearch(tripPointMapper.transform(bikeStationItem.getTripPoint()), SearchTypeAdapter.DEPARTURE);
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_nearby_icon)
		public void onMoreInfoClicked() {
			bottomPanelCallback.onTripPointSelected(tripPointMapper.transform(bikeStationItem.getTripPoint()));
		}

		@SuppressWarnings("unused")
		@OnClick(R.id.bottom_panel_item_info)
		public void onBikeInfoClicked() {
			// As for parkings, POI details are opened by numeric id with type POI.
			navigator.navigateToPoiDetailsById(context, Integer.valueOf(bikeStationItem.getId()), PointType.POI);
		}
	}

	/**
	 * Header rows have no bottom panel and no click handling; bind only sets the title.
	 */
	final class HeaderViewHolder extends FavoriteViewHolder {
		@BindView(R.id.favorite_title_header) TextView favoriteHeader;

		public HeaderViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(FavoriteItemViewModel item) {
			// Any item whose type falls to the default case in createFavoriteViewHolder must be a
			// FavoriteHeaderItemViewModel, or this cast throws ClassCastException.
			FavoriteHeaderItemViewModel header = (FavoriteHeaderItemViewModel) item;
			favoriteHeader.setText(header.getHeader());
		}
	}
}
