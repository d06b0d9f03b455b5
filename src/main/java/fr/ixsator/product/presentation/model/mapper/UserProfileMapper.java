/*
 * Builds the view model for the user profile screen from the account, the home and work trip
 * points, and a visual state. The favorite state is derived from which of the two points has the
 * DEFAULT type. Each point's address is rendered as display text. updateVisualStateModel produces
 * a copy of an existing model in which only the visual state changes.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.model.UserProfileFragmentViewModel;
import fr.ixsator.product.presentation.view.controller.UserProfileFavoriteState;
import fr.ixsator.product.presentation.view.controller.UserProfileVisualState;

import javax.inject.Inject;

public class UserProfileMapper {
    private static final String SPACE = " ";
    private static final String VIRGULE = ",";

    @Inject
    public UserProfileMapper() {
    }

    /**
     * A point whose type is DEFAULT counts as unset. The two points give four combinations, and
     * each combination maps to exactly one favorite state.
     */
    private UserProfileFavoriteState determineUserProfileFavoriteState(TripPoint tripPointHome, TripPoint tripPointWork)
    {
        if(tripPointHome.getType() == TripPointType.DEFAULT)
        {
            if(tripPointWork.getType() == TripPointType.DEFAULT)
            {
                //home == null work == null
                return UserProfileFavoriteState.NO_FAVORITE;

            }else
            {
                //home == null work != null
                return UserProfileFavoriteState.WORK_FAVORITE_FILLED;
            }
        }else
        {
            if(tripPointWork.getType() == TripPointType.DEFAULT)
            {
                //home != null work == null
                return UserProfileFavoriteState.HOME_FAVORITE_FILLED;

            }else
            {
                //home != null work != null
                return UserProfileFavoriteState.ALL_FAVORITES_FILLED;
            }
        }
    }

    /**
     * Produces the address, a space, the place name, and a trailing comma. For example, address
     * "12 Main St" and name "Home" give "12 Main St Home,".
     */
    private String getAddressTextToDisplay(GeoLocalizablePoint geoPoint)
    {
        String placeName = geoPoint.getName();
        String rue = geoPoint.getAddress();
        StringBuffer addressToDisplay = new StringBuffer();

        addressToDisplay.append(rue).append(SPACE).append(placeName).append(VIRGULE);

        return addressToDisplay.toString();
    }

    public UserProfileFragmentViewModel translate(User userAccount, TripPoint tripPointHome, TripPoint tripPointWork, UserProfileVisualState userProfileVisualState)
    {
        // Address text and city are read for both points even when a point is DEFAULT, so both
        // points need a geo point.
        UserProfileFavoriteState userProfileFavoriteState = determineUserProfileFavoriteState(tripPointHome, tripPointWork);

        return new UserProfileFragmentViewModel( userAccount.getEmail(),
                                                userAccount.getPassword(),
                                                getAddressTextToDisplay(tripPointHome.getGeoPoint()),
                                                tripPointHome.getGeoPoint().getCity(),
                                                getAddressTextToDisplay(tripPointWork.getGeoPoint()),
                                                tripPointWork.getGeoPoint().getCity(),
                                                userProfileVisualState,
                                                userProfileFavoriteState);
    }

    /**
     * Returns a new model instead of changing the given one. The addresses, cities, credentials
     * and favorite state are all copied unchanged.
     */
    public UserProfileFragmentViewModel updateVisualStateModel(UserProfileFragmentViewModel userProfileFragmentViewModel, UserProfileVisualState state)
    {
        return new UserProfileFragmentViewModel( userProfileFragmentViewModel.getEmail(),
                userProfileFragmentViewModel.getPassword(),
                userProfileFragmentViewModel.getHomeAddress(),
                userProfileFragmentViewModel.getHomeCityName(),
                userProfileFragmentViewModel.getWorkAddress(),
                userProfileFragmentViewModel.getWorkCityName(),
                state,
                userProfileFragmentViewModel.getUserProfileFavoriteState());
    }
}
