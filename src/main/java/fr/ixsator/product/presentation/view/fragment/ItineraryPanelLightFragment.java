/*
 * Shows a compact search panel with a tappable hint and optional home and work shortcut icons, and
 * forwards taps to the hosting activity. onCreate takes the two callbacks from the activity,
 * onCreateView inflates and binds the layout, and onActivityCreated injects dependencies,
 * registers the presenter, sets the hint text and attaches this view. Each onResume asks the
 * presenter to load the specific favorites, and bindViewModel shows or hides each shortcut and
 * gives it a listener built with the presenter. Registration in onActivityCreated is paired with
 * unregistration in onDestroy.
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

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.ItineraryPanelLightViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.presenter.ItineraryPanelLightPresenter;
import fr.ixsator.product.presentation.view.ItineraryPanelLightFragmentView;
import fr.ixsator.product.presentation.view.callback.ItineraryLightPanelShortcutCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelLightCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

import javax.inject.Inject;

public class ItineraryPanelLightFragment extends BaseFragment implements ItineraryPanelLightFragmentView<ItineraryPanelLightViewModel> {

    @Inject
    ItineraryPanelLightPresenter presenter;
    @Inject
    StringFormatter stringFormatter;
    @Inject
    DrawablePainter drawablePainter;
    @Inject
    ClickListenerFactory clickListenerFactory;

    @BindView(R.id.itinerary_panel_light_searchview)
    TextView searchview;
    @BindView(R.id.itinerary_panel_light_lupa)
    ImageView lupaIcon;
    @BindView(R.id.itinerary_panel_light_hint)
    TextView searchHint;
    @BindView(R.id.itinerary_panel_light_home)
    ImageView homeIcon;
    @BindView(R.id.itinerary_panel_light_work)
    ImageView workIcon;
    /**
     * Both callbacks start as EMPTY instances so the fields are never null; onCreate either
     * replaces both or throws.
     */
    private ItineraryPanelLightCallback callback = ItineraryPanelLightCallback.EMPTY;
    private ItineraryLightPanelShortcutCallback shortcutCallback = ItineraryLightPanelShortcutCallback.EMPTY;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ItineraryPanelLightFragment newInstance() {
        Bundle args = new Bundle();
        ItineraryPanelLightFragment fragment = new ItineraryPanelLightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindViewModel(ItineraryPanelLightViewModel shortcuts){
        TripPoint homeTripPoint = shortcuts.getHomeTripPoint();

        // A shortcut is shown only when its trip point exists and its favorite's specific type is
        // not NONE; getFavorite() and its type must be non-null whenever the trip point is.
        if(homeTripPoint != null && !homeTripPoint.getFavorite().getSpecificFavoriteType().equals(SpecificFavoriteType.NONE)){
            View.OnClickListener onClick = clickListenerFactory.createItineraryPanelShortcutListener(homeTripPoint, presenter);
            homeIcon.setOnClickListener(onClick);
            homeIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding the icon does not remove a listener set by an earlier call, but a GONE view
            // receives no taps.
            homeIcon.setVisibility(View.GONE);
        }

        TripPoint workTripPoint = shortcuts.getWorkTripPoint();

        if(workTripPoint != null && !workTripPoint.getFavorite().getSpecificFavoriteType().equals(SpecificFavoriteType.NONE)){
            View.OnClickListener onClick = clickListenerFactory.createItineraryPanelShortcutListener(workTripPoint, presenter);
            workIcon.setOnClickListener(onClick);
            workIcon.setVisibility(View.VISIBLE);
        } else {
            workIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTripPointLight(TripPointViewModel shortcutTripPoint){
        // Passes the tapped shortcut straight to the activity without touching this fragment's
        // views.
        shortcutCallback.onShortcutTripPointClicked(shortcutTripPoint);
    }

    @OnClick(R.id.itinerary_panel_light_hint)
    public void displayRecentSearchScreen() {
        // Tapping the hint only notifies the activity; the fragment itself changes nothing.
        callback.onLightPanelClosed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after onCreate and onCreateView, so presenter and
        // stringFormatter are null before this point; neither earlier method uses them.
        this.getComponent(ActivityComponent.class).inject(this);
        presenter.register();
        // The hint reuses the arrival search type's text resource, with its first word set in
        // bold.
        searchHint.setText(stringFormatter.loadBoldFirstWord(SearchTypeAdapter.ARRIVAL.getHintTextRes()));
        // attachView comes last, once the presenter is registered and the hint is set.
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();

        // The activity must implement both callback interfaces; otherwise the fragment fails at
        // creation with a RuntimeException.
        if (activity instanceof ItineraryPanelLightCallback) {
            callback = (ItineraryPanelLightCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of ItineraryPanelLightFragment must implement ItineraryPanelLightCallback");
        }

        if (activity instanceof ItineraryLightPanelShortcutCallback) {
            shortcutCallback = (ItineraryLightPanelShortcutCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of ItineraryPanelLightFragment must implement selectTripPointFragmentCallback");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.itinerary_panel_light, container, false);
        bindViews(view);


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shortcuts are reloaded each time the fragment returns to
        // the foreground.
        presenter.loadSpecificFavorites();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.register in onActivityCreated.
        presenter.unregister();
    }
}
