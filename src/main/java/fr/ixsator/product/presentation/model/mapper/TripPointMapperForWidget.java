/*
 * Builds widget list items from trip points: nearby favourite stops with a distance and optional
 * real-time lines, favourite places, and recent searches. Stop items get their distance from
 * DistanceCalculator and UnitProvider, but only when the network check in LocationManagerWrapper
 * passes. Place items get a second model from TripPointModelMapper and an icon. Each public list
 * method keeps the input order and drops entries whose per-item translation returns null.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.WidgetListItemFavoriteStopViewModel;
import fr.ixsator.product.presentation.model.WidgetListItemViewModel;
import fr.ixsator.product.presentation.model.WidgetListItemWhereDoYouGoViewModel;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.custom.IconSizeType;

import java.util.List;

import javax.inject.Inject;

public class TripPointMapperForWidget {
	private static final int NO_ID = -1;
	private static final String NO_NAME = "";
	private static final String NO_DISTANCE = "";

	private final UnitProvider unitProvider;
	private final DistanceCalculator distanceCalculator;
	private final TripPointModelMapper tripPointModelMapper;
	private final LocationManagerWrapper locationManagerWrapper;

	@Inject
	public TripPointMapperForWidget(
			UnitProvider unitProvider,
			DistanceCalculator distanceCalculator,
			TripPointModelMapper tripPointModelMapper,
			LocationManagerWrapper locationManagerWrapper) {
		this.unitProvider = unitProvider;
		this.distanceCalculator = distanceCalculator;
		this.tripPointModelMapper = tripPointModelMapper;
		this.locationManagerWrapper = locationManagerWrapper;
	}

	/**
	 * When the network check fails the result is NO_DISTANCE and userLocation is never read, so a
	 * null location is tolerated only in that case. For example, a point 1234 m away is passed as
	 * 1234 to formatDistance, and UnitProvider decides how it is rendered.
	 */
	private String getDistanceAsString(TripPoint tripPoint, UserLocation userLocation) {
		String distanceAsString = NO_DISTANCE;

		if(locationManagerWrapper.isNetworkEnabled()) {
			int distanceInMeters = distanceCalculator.computeDistance(
					userLocation.getLatitude(), userLocation.getLongitude(),
					tripPoint.getGeoPoint().getLatitude(), tripPoint.getGeoPoint().getLongitude());
			distanceAsString = unitProvider.formatDistance(distanceInMeters);
		}

		return distanceAsString;
	}

	/**
	 * Returns the first real-time point whose geo point id equals the stop's, or null when the
	 * list is null, empty or has no match.
	 */
	private TripPoint getRealTimeForTripPoint(TripPoint simpleStop, List<TripPoint> realTimePoints) {
		if (realTimePoints != null) {
			for (TripPoint realTimePoint : realTimePoints) {
				if (realTimePoint.getGeoPoint().getId() == simpleStop.getGeoPoint().getId()) {
					return realTimePoint;
				}
			}
		}
		return null;
	}

	/**
	 * Only LOGICAL_STOP points produce an item, and that item has no real-time lines. Every other
	 * type yields null, so callers drop it.
	 */
	private WidgetListItemViewModel translate(TripPoint tripPoint, UserLocation userLocation) {
		final WidgetListItemViewModel viewModel;

		switch (tripPoint.getType()) {
			case LOGICAL_STOP:
				viewModel = new WidgetListItemFavoriteStopViewModel(tripPoint.getGeoPoint().getName(), tripPoint.getGeoPoint().getCity(), getDistanceAsString(tripPoint, userLocation), tripPoint.getGeoPoint().getId(), null);
				break;
			default:
				viewModel = null;
				break;
		}

		return viewModel;
	}

	/**
	 * Unlike the other overload, this one does not check the point type.
	 */
	private WidgetListItemViewModel translate(TripPoint tripPoint, UserLocation userLocation, TripPoint realTimeLines) {
		return new WidgetListItemFavoriteStopViewModel(tripPoint.getGeoPoint().getName(), tripPoint.getGeoPoint().getCity(), getDistanceAsString(tripPoint, userLocation), tripPoint.getGeoPoint().getId(), realTimeLines);
	}

	/**
	 * Recent entries always use the recent-search drawable rather than a category icon.
	 */
	private WidgetListItemViewModel translateRecent(TripPoint tripPoint) {
		return new WidgetListItemWhereDoYouGoViewModel(
				tripPoint.getGeoPoint().getName(),
				tripPointModelMapper.transform(tripPoint),
				R.drawable.ic_recent_search_24dp);
	}

	/**
	 * For example, a list of two logical stops and one point of another type yields two items.
	 */
	public List<WidgetListItemViewModel> translate(List<TripPoint> tripPoints, UserLocation userLocation) {
		List<WidgetListItemViewModel> viewModels = Lists.newArrayList();

		for (TripPoint tripPoint : tripPoints) {
			WidgetListItemViewModel listItemViewModel = translate(tripPoint, userLocation);
			if( listItemViewModel != null ) {
				viewModels.add(listItemViewModel);
			}
		}

		return viewModels;
	}

	public List<WidgetListItemViewModel> translate(List<TripPoint> simpleStops, UserLocation userLocation, List<TripPoint> realTimePoints) {
		List<WidgetListItemViewModel> viewModels = Lists.newArrayList();

		for (TripPoint simpleStop : simpleStops) {
			final WidgetListItemViewModel listItemViewModel;

			final TripPoint realTimePoint = getRealTimeForTripPoint(simpleStop, realTimePoints);
			// The real-time variant is chosen only when a match exists and it has at least one
			// line, and getLinesHours() must then be non-null. Otherwise the plain variant
			// applies, which drops non-LOGICAL_STOP points, while a matched point with lines is
			// kept whatever its type.
			if (realTimePoint != null && !realTimePoint.getLinesHours().getLines().isEmpty()) {
				listItemViewModel = translate(simpleStop, userLocation, realTimePoint);
			} else {
				listItemViewModel = translate(simpleStop, userLocation);
			}

			if ( listItemViewModel != null) {
				viewModels.add(listItemViewModel);
			}
		}

		return viewModels;
	}

	public WidgetListItemViewModel translateItem(TripPoint tripPoint) {

		// The icon is the small-size icon for the point's category type, looked up through
		// CategoryIcon.
		int icon = CategoryIcon.fromCategoryType(tripPoint.getGeoPoint().getCategoryType()).getIconIdForSize(IconSizeType.SMALL);

		return new WidgetListItemWhereDoYouGoViewModel(
				tripPoint.getGeoPoint().getName(),
				tripPointModelMapper.transform(tripPoint),
				icon);
	}

	// Only favorites without a specific type (such as home or work) are listed
	public List<WidgetListItemViewModel> translateItems(List<TripPoint> favoriteTripPoints) {
		List<WidgetListItemViewModel> viewModels = Lists.newArrayList();

		for (TripPoint tripPoint : favoriteTripPoints) {
			// getFavorite() is dereferenced, so every entry passed here must carry a favorite.
			if (tripPoint.getFavorite().getSpecificFavoriteType() == SpecificFavoriteType.NONE) {
				WidgetListItemViewModel listItemViewModel = translateItem(tripPoint);
				if (listItemViewModel != null) {
					viewModels.add(listItemViewModel);
				}
			}
		}

		return viewModels;
	}

	/**
	 * Every recent point produces an item, so the output has the same size and order as the input.
	 */
	public List<WidgetListItemViewModel> translateRecents(List<TripPoint> recentTripPoints) {
		List<WidgetListItemViewModel> viewModels = Lists.newArrayList();

		for (TripPoint tripPoint : recentTripPoints) {
			WidgetListItemViewModel listItemViewModel = translateRecent(tripPoint);
			if (listItemViewModel != null) {
				viewModels.add(listItemViewModel);
			}
		}

		return viewModels;
	}

}
