/*
 * Declares a Dagger members-injection component for the app's activities and fragments. For each
 * listed type, the generated implementation fills that object's @Inject fields and methods when
 * inject is called. Injection writes into an instance the caller already holds, so the object must
 * exist before the call, and its injected members stay unset until the call is made. The interface
 * has no scope annotation and no provision methods, so it exposes nothing beyond these inject
 * overloads.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import dagger.Component;

import fr.ixsator.product.presentation.view.activity.AroundMeActivity;
import fr.ixsator.product.presentation.view.activity.BaseActivity;
import fr.ixsator.product.presentation.view.activity.CreditsActivity;
import fr.ixsator.product.presentation.view.activity.DisruptionDetailsActivity;
import fr.ixsator.product.presentation.view.activity.DownloadPlansActivity;
import fr.ixsator.product.presentation.view.activity.GenericLocalWebViewActivity;
import fr.ixsator.product.presentation.view.activity.GenericWebViewActivity;
import fr.ixsator.product.presentation.view.activity.GeolocationProposalActivity;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity;
import fr.ixsator.product.presentation.view.activity.LineDisruptionsActivity;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.ODScheduleActivity;
import fr.ixsator.product.presentation.view.activity.PlanTripResultActivity;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity;
import fr.ixsator.product.presentation.view.activity.PositionSharingWebViewActivity;
import fr.ixsator.product.presentation.view.activity.PrivacySettingsActivity;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity;
import fr.ixsator.product.presentation.view.activity.SignInActivity;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity;
import fr.ixsator.product.presentation.view.activity.StationSchedulesDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StopDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StopSchedulesActivity;
import fr.ixsator.product.presentation.view.activity.TermsAndGPDRProposalActivity;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;
import fr.ixsator.product.presentation.view.activity.UserAccountActivity;
import fr.ixsator.product.presentation.view.fragment.AlertEditorFragment;
import fr.ixsator.product.presentation.view.fragment.AllStationsSchedulesFragment;
import fr.ixsator.product.presentation.view.fragment.AroundMeFragment;
import fr.ixsator.product.presentation.view.fragment.DisruptionInfoFragment;
import fr.ixsator.product.presentation.view.fragment.FavoriteFragment;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelLightFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsStopFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsVehicleFragment;
import fr.ixsator.product.presentation.view.fragment.LineDirectionDisruptionFragment;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment;
import fr.ixsator.product.presentation.view.fragment.MapOptionFilterFragment;
import fr.ixsator.product.presentation.view.fragment.MenuFragment;
import fr.ixsator.product.presentation.view.fragment.MyTripsFragment;
import fr.ixsator.product.presentation.view.fragment.NextDepartureFragment;
import fr.ixsator.product.presentation.view.fragment.PlanTripOptionFragment;
import fr.ixsator.product.presentation.view.fragment.PlanTripResultFragment;
import fr.ixsator.product.presentation.view.fragment.ScheduleFragment;
import fr.ixsator.product.presentation.view.fragment.SearchLineFragment;
import fr.ixsator.product.presentation.view.fragment.SearchTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.SelectMapPointFragment;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.StationSchedulesFragment;
import fr.ixsator.product.presentation.view.fragment.StopOverDurationFragment;
import fr.ixsator.product.presentation.view.fragment.StructuringLineInfoFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;
import fr.ixsator.product.presentation.view.fragment.TripFollowFragment;
import fr.ixsator.product.presentation.view.fragment.TripPointInfoFragment;
import fr.ixsator.product.presentation.view.fragment.UserProfileFragment;
import fr.ixsator.product.presentation.view.fragment.UserSettingsFragment;

@Component
public interface ActivityComponent {

    void inject(AroundMeActivity activity);

    void inject(BaseActivity baseActivity);

    void inject(CreditsActivity creditsActivity);

    void inject(DisruptionDetailsActivity disruptionDetailsActivity);

    void inject(DownloadPlansActivity downloadPlansActivity);

    void inject(GenericLocalWebViewActivity genericLocalWebViewActivity);

    void inject(GenericWebViewActivity genericWebViewActivity);

    void inject(GeolocationProposalActivity geolocationProposalActivity);

    void inject(LineDetailsActivity lineDetailsActivity);

    void inject(LineDisruptionsActivity lineDisruptionsActivity);

    /**
     * Each activity overload stands alone. Calling two overloads on the same object, such as the
     * BaseActivity one and then this one, injects the shared inherited fields twice, replacing the
     * first values.
     */
    void inject(MainActivity mainActivity);

    void inject(ODScheduleActivity odScheduleActivity);

    void inject(PlanTripResultActivity planTripResultActivity);

    void inject(PoiDetailActivity poiDetailActivity);

    void inject(PositionSharingWebViewActivity positionSharingWebViewActivity);

    void inject(PrivacySettingsActivity privacySettingsActivity);

    void inject(ServiceUpdateActivity serviceUpdateActivity);

    void inject(SignInActivity signInActivity);

    void inject(SplashScreenActivity splashScreenActivity);

    /**
     * Parameter names carry no meaning to Dagger. Only the parameter type decides which members
     * are injected.
     */
    void inject(StationSchedulesDetailsActivity scheduleDetailsActivity);

    void inject(StopDetailsActivity stopDetailsActivity);

    void inject(StopSchedulesActivity stopSchedulesActivity);

    void inject(TermsAndGPDRProposalActivity termsAndGPDRProposalActivity);

    void inject(TripDetailsActivity tripDetailsActivity);

    void inject(TripFollowActivity tripFollowActivity);

    void inject(UserAccountActivity userAccountActivity);

    void inject(AlertEditorFragment alertEditorFragment);

    void inject(AllStationsSchedulesFragment allStationsSchedulesFragment);

    void inject(AroundMeFragment aroundMeFragment);

    void inject(DisruptionInfoFragment disruptionInfoFragment);

    void inject(FavoriteFragment favoriteFragment);

    /**
     * The generated code for this overload fills ItineraryPanelFragment's members only.
     * ItineraryPanelLightFragment has its own overload below, and each of the two fragments must
     * be passed to its own overload.
     */
    void inject(ItineraryPanelFragment itineraryResultPanelFragment);

    void inject(ItineraryPanelLightFragment itineraryPanelLightFragment);

    void inject(LineDetailsStopFragment lineDetailsStopFragment);

    void inject(LineDetailsVehicleFragment lineDetailsVehicleFragment);

    void inject(LineDirectionDisruptionFragment lineDirectionDisruptionFragment);

    void inject(LineDirectionFragment lineDirectionFragment);

    void inject(MapOptionFilterFragment mapOptionFilterFragment);

    void inject(MenuFragment menuFragment);

    void inject(MyTripsFragment myTripsFragment);

    void inject(NextDepartureFragment nextDepartureFragment);

    void inject(PlanTripOptionFragment planTripOptionFragment);

    void inject(PlanTripResultFragment planTripResultFragment);

    void inject(ScheduleFragment scheduleFragment);

    void inject(SearchLineFragment searchLineFragment);

    void inject(SearchTripPointFragment searchTripPointFragment);

    /**
     * Overloads for fragment types with similar names, such as SelectMapPointFragment and
     * SelectTripPointFragment, are separate keys. Calling the wrong one does not compile unless
     * one type is a subtype of the other.
     */
    void inject(SelectMapPointFragment selectMapPointFragment);

    void inject(SelectTripPointFragment selectTripPointFragment);

    void inject(StationSchedulesFragment stationSchedulesFragment);

    void inject(StopOverDurationFragment stopOverDurationFragment);

    void inject(StructuringLineInfoFragment structuringLineInfoFragment);

    void inject(TimeSelectorFragment timeSelectorFragment);

    void inject(TripFollowFragment tripFollowFragment);

    void inject(TripPointInfoFragment tripPointInfoFragment);

    void inject(UserProfileFragment userProfileFragment);

    void inject(UserSettingsFragment userSettingsFragment);

}
