/*
 * Shows one traffic disruption supplied through the fragment arguments: newInstance stores a
 * parcelable TrafficDisruptionViewModel, and onCreateView reads it back, inflates and binds the
 * layout, then fills the views in populateViews. Injection and the host callback are set
 * afterwards in onActivityCreated. The close button forwards onShowAlerts to the host, and onSlide
 * turns an arrow icon as a bottom sheet moves. bindViewModel does not touch the display.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.DisruptionInfoFragmentViewModel;
import fr.ixsator.product.presentation.model.TrafficDisruptionViewModel;
import fr.ixsator.product.presentation.view.DisruptionInfoView;
import fr.ixsator.product.presentation.view.callback.TripPointBottomSheetSlidingCallback;
import fr.ixsator.product.presentation.view.callback.TripPointInfoBottomSheetCallBack;

public class DisruptionInfoFragment extends BaseFragment implements DisruptionInfoView<DisruptionInfoFragmentViewModel>, TripPointBottomSheetSlidingCallback {

    @BindView(R.id.around_me_distance) TextView infoDistance;
    @BindView(R.id.fragment__disruption__stop_info_name) TextView infoName;
    @BindView(R.id.fragment__disruption_stop_info__transport_mode_icon) ImageView infoIcon;
    @BindView(R.id.fragment__disruption__info_address) TextView infoAddress;
    @BindView(R.id.fragment__disruption__info_date) TextView infoDate;
    @BindView(R.id.fragment__disruption__info_description) TextView infoDescription;
    @BindView(R.id.fragment__disruption__distance_container) View distanceContainer;
    @BindView(R.id.fragment__disruption_arrow_icon) ImageView arrowIcon;

    /**
     * Starts as the EMPTY_TRIP_POINT_INFO_CALLBACK constant so the field is never null, even
     * before onActivityCreated replaces it with the host.
     */
    private TripPointInfoBottomSheetCallBack tripPointCallback = TripPointInfoBottomSheetCallBack.EMPTY_TRIP_POINT_INFO_CALLBACK;

    /**
     * Read from the arguments in every onCreateView call.
     */
    private TrafficDisruptionViewModel trafficDisruption;

    public static DisruptionInfoFragment newInstance(TrafficDisruptionViewModel viewModel) {
        Bundle bundle = new Bundle();
        // This key must match the one onCreateView reads.
        bundle.putParcelable("BUNDLE__TRIP_POINT_VIEW_MODEL_KEY", viewModel);

        DisruptionInfoFragment disruptionInfoFragment = new DisruptionInfoFragment();
        disruptionInfoFragment.setArguments(bundle);

        return disruptionInfoFragment;
    }

    public void populateViews() {
        // Date line built from optional parts: start S and end E give "<from> S <to> E"; end only
        // gives " <to> E" with a leading space; both empty give "" and infoDate is left unchanged.
        // getStartTime and getEndTime are called without a null check, so both must be non-null.
        String endTime = trafficDisruption.getEndTime().isEmpty() ? "" : " " + getString(R.string.service_update_to) + " " + trafficDisruption.getEndTime();
        String startTime = trafficDisruption.getStartTime().isEmpty() ? "" : getString(R.string.service_update_from) + " " + trafficDisruption.getStartTime();

        String date = startTime + endTime;
        // These views are only ever set to VISIBLE here; when a value is empty, their visibility
        // is whatever the layout defines.
        if(!date.isEmpty()) {
            infoDate.setText(date);
            infoDate.setVisibility(View.VISIBLE);
        }

        if(trafficDisruption.getDescription() !=null && !trafficDisruption.getDescription().isEmpty()) {
            infoDescription.setText(trafficDisruption.getDescription());
            infoDescription.setVisibility(View.VISIBLE);
        }

        if(trafficDisruption.getTrafficDisruptionSpecificTypeIcon() !=null) {
            infoIcon.setImageResource(trafficDisruption.getTrafficDisruptionSpecificTypeIcon().getIconResId());
            infoIcon.setVisibility(View.VISIBLE);
        }

        if(trafficDisruption.getTitle() !=null && !trafficDisruption.getTitle().isEmpty()) {
            infoName.setText(trafficDisruption.getTitle());
            infoName.setVisibility(View.VISIBLE);
        }

        // The distance text is set only when non-empty, but the distance container below is made
        // visible either way.
        if(trafficDisruption.getDistanceFromUser()!=null && !trafficDisruption.getDistanceFromUser().isEmpty()){
            infoDistance.setText(trafficDisruption.getDistanceFromUser());
        }

        distanceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSlide(float slideOffset) {
        if (arrowIcon != null) {
            // Rotation is -(90 - 180 × slideOffset): offset 0 gives -90°, 0.5 gives 0°, 1 gives
            // 90°, a 180° turn across the full slide. The null check covers calls made before the
            // view is bound.
            arrowIcon.setRotation(((90 - (180 * slideOffset)) * -1));
        }
    }

    /**
     * Does nothing; the content comes from the arguments read in onCreateView.
     */
    @Override
    public void bindViewModel(DisruptionInfoFragmentViewModel viewModel) {
    }

    //region Overridable Methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getComponent(ActivityComponent.class).inject(this);

        FragmentActivity parentActivity = getActivity();
        // Any host that does not implement TripPointInfoBottomSheetCallBack makes this throw a
        // RuntimeException.
        if (parentActivity instanceof TripPointInfoBottomSheetCallBack)
            tripPointCallback = (TripPointInfoBottomSheetCallBack) parentActivity;
        else
            throw new RuntimeException("Parent Activity of TripPointInfoFragment must implement StopInfoBottomSheetCallBack");
    }

    @OnClick(R.id.fragment__disruption_stop_info_close)
    @Optional
    public void onClose() {
        tripPointCallback.onShowAlerts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);

        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        this.trafficDisruption = getArguments().getParcelable("BUNDLE__TRIP_POINT_VIEW_MODEL_KEY");

        View fragmentView = inflater.inflate(R.layout.fragment__disruption_info, parent, false);
        ButterKnife.bind(this, fragmentView);

        // Must come after ButterKnife.bind, since it writes to the bound views.
        populateViews();

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
