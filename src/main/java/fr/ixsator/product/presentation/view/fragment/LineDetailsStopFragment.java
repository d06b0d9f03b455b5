/*
 * Shows one stop of a line in a bottom-sheet card, with the stop name, the direction, the next
 * passing times and a favorite toggle. It also offers buttons to use the stop as trip origin or
 * destination, or to open its schedules. newInstance packs the page position, the status type and
 * three view models into arguments. onCreateView injects dependencies, unpacks those arguments,
 * then inflates, binds and fills the layout. onActivityCreated starts the card lowered by
 * peekOffset, and updateUi then moves it as pages are swiped.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.SwipeableFragment;
import fr.ixsator.product.presentation.view.type.NextStopHoursCardType;

import javax.inject.Inject;

public class LineDetailsStopFragment extends BaseFragment implements ScrollableFragment, SwipeableFragment {

    /**
     * These bundle keys must match the ones read back in onCreateView. A mismatch leaves the field
     * null, and populateViews then fails dereferencing it. The models travel as Parcelables and
     * the status type as a Serializable.
     */
    public static LineDetailsStopFragment newInstance(int pagePosition, NextStopHoursCardType statusType, LineDetailsViewModel lineDetailsModel, StopHourViewModel stopHourModel, LineDirectionViewModel lineDirectionModel) {
        LineDetailsStopFragment fragment = new LineDetailsStopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_POSITION_FRAGMENT_LINE_DETAILS", pagePosition);
        bundle.putSerializable("PAGE_STATUS_TYPE_MODEL_FRAGMENT_LINE_DETAILS", statusType);
        bundle.putParcelable("PAGE_LINE_DETAILS_MODEL_FRAGMENT_LINE_DETAILS", lineDetailsModel);
        bundle.putParcelable("PAGE_STOP_HOURS_MODEL_FRAGMENT_LINE_DETAILS", stopHourModel);
        bundle.putParcelable("PAGE_LINE_DIRECTION_MODEL_FRAGMENT_LINE_DETAILS", lineDirectionModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.line_details_card_fragment__stop_card) CardView container;

    @BindView(R.id.line_details_stop_card_fragment__title) TextView title;
    @BindView(R.id.line_details_stop_card_fragment__subtitle) TextView subtitle;
    @BindView(R.id.line_details_stop_card_fragment__list) RecyclerView timeList;
    @BindView(R.id.line_details_stop_card_fragment__time) TextView time;
    @BindView(R.id.line_details_stop_card_fragment__set_origin_destination_view) View setOriginDestinationView;
    @BindView(R.id.line_details_stop_card_fragment__schedule_button_layout) LinearLayout scheduleButtonLayout;

    @BindView(R.id.line_details_stop_card_fragment__favorite_button) ImageView favoriteIcon;

    @BindView(R.id.line_details_stop_card_fragment__schedule_button) Button scheduleButton;

    @BindView(R.id.line_details_stop_card_fragment__loading) View loadingLayout;
    @BindView(R.id.line_details_stop_card_fragment__error) TextView errorLayout;

    @Inject FavoriteController favoriteController;
    @Inject FavoriteVisualController favoriteVisualController;
    @Inject DrawablePainter drawablePainter;
    @Inject Navigator navigator;
    @Inject AccessibilityController accessibilityController;
    @Inject StringFormatter stringFormatter;
    @Inject TripPointModelMapper tripPointModelMapper;
    @Inject AdapterFactory adapterFactory;

    private NextStopHoursCardType statusType;
    private int pagePosition;
    private LineDetailsViewModel lineDetailsModel;
    private StopHourViewModel stopHourModel;
    private LineDirectionViewModel lineDirectionModel;

    /**
     * Pixel distance the card is pushed down when fully lowered. It stays 0 until
     * onActivityCreated runs, so earlier updateUi calls cannot move the card.
     */
    private int peekOffset;

    public StopHourViewModel getStopHourViewModel() {
        return stopHourModel;
    }

    /**
     * Hands the stop's trip point to the home screen with the code of the given search type, then
     * closes the host activity so the user does not come back to this card.
     */
    private void finishWithSearchType(SearchTypeAdapter searchType) {
        navigator.navigateToHomeWithTripPoint(getActivity(), stopHourModel.getTripPointViewModel(), searchType.getCode());
        getActivity().finish();
    }

    @Override
    public View getScrollView() {
        return container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 200 dp is converted to pixels so the lowered offset has the same physical height on
        // every screen, and the card starts fully lowered.
        peekOffset = deviceIndependentConverter.dpToPx(200);
        getScrollView().setTranslationY(peekOffset);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection and argument reading must both finish before createContentView. populateViews
        // uses the injected adapterFactory, drawablePainter and favoriteVisualController, plus
        // statusType and all three models.
        injectDependencies();
        statusType = (NextStopHoursCardType) getArguments().getSerializable("PAGE_STATUS_TYPE_MODEL_FRAGMENT_LINE_DETAILS");
        pagePosition = getArguments().getInt("PAGE_POSITION_FRAGMENT_LINE_DETAILS");
        lineDetailsModel = getArguments().getParcelable("PAGE_LINE_DETAILS_MODEL_FRAGMENT_LINE_DETAILS");
        stopHourModel = getArguments().getParcelable("PAGE_STOP_HOURS_MODEL_FRAGMENT_LINE_DETAILS");
        lineDirectionModel = getArguments().getParcelable("PAGE_LINE_DIRECTION_MODEL_FRAGMENT_LINE_DETAILS");
        return createContentView(inflater, container);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment__line_details_stop_card, container, false);

        // Binding must come before populateViews, which writes into the bound views and would
        // otherwise hit null fields.
        ButterKnife.bind(this, root);

        populateViews();

        return root;
    }

    protected void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    protected void populateViews() {

        title.setText(stopHourModel.getStopName());
        // Joins the localized direction prefix and the direction name with a single space.
        String subtitleContent = getResources().getString(R.string.direction_prefix_toward) + " " + lineDirectionModel.getName();
        subtitle.setText(subtitleContent);

        // One statusType value decides which of the loading view, the error text and the time list
        // is visible, so the card's state is driven by that enum alone.
        loadingLayout.setVisibility(statusType.getLoadingVisibility());
        errorLayout.setVisibility(statusType.getErrorVisibility());
        timeList.setVisibility(statusType.getListVisibility());

        timeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The horizontal list is built once from the stop model given at creation, and nothing in
        // this class refreshes it afterwards.
        timeList.setAdapter(adapterFactory.createNextPassingTimesListAdapter(getStopHourViewModel().getNextPassingTimeList()));

        drawablePainter.tintButtonDrawables(scheduleButton, R.color.generated__line_details_stop_fragment__schedule_button__tint_color);

        // The initial favorite state is looked up with the STOP type and the logical stop id as a
        // string. Schedules navigation uses getStopId instead.
        favoriteVisualController.setImageFavoriteState(
            favoriteIcon,
            favoriteVisualController.isFavoriteKey(FavoriteType.STOP, String.valueOf(stopHourModel.getLogicalStopId())));
    }

    protected int getPagePosition() {
        return pagePosition;
    }

    /**
     * Moves the card down by peekOffset times the square of positionOffset, mirroring the offset
     * first when getPagePosition differs from scrollState. For example, with peekOffset 400 px and
     * an offset of 0.5, the card sits 100 px down. At an offset of 0 it is fully raised, and at 1
     * it is fully lowered. The null check skips calls made before the views are bound.
     */
    @Override
    public void updateUi(float positionOffset, int scrollState) {
        if (getScrollView() != null) {
            // Mirroring turns an offset of 0.2 into 0.8, so the two sides of a swipe move in
            // opposite directions.
            if (getPagePosition() != scrollState) {
                positionOffset = 1 - positionOffset;
            }
            getScrollView().setTranslationY(peekOffset * positionOffset * positionOffset); // quadratic growth apply
        }
    }

    @OnClick(R.id.line_details_stop_card_fragment__set_as_origin_button)
    public void onSetAsOriginClick() {
        finishWithSearchType(SearchTypeAdapter.DEPARTURE);
    }

    @OnClick(R.id.line_details_stop_card_fragment__set_as_destination_button)
    public void onSetAsDestinationClick() {
        finishWithSearchType(SearchTypeAdapter.ARRIVAL);
    }

    @OnClick(R.id.line_details_stop_card_fragment__favorite_button)
    public void onFavoriteClick() {
        // The new state is the inverse of the icon's selected flag. The icon is updated first,
        // then the stop is mapped to a TripPoint and stored through favoriteController.
        boolean newFavoriteState = !favoriteIcon.isSelected();
        favoriteVisualController.setImageFavoriteState(favoriteIcon, newFavoriteState);
        TripPoint tripPoint = tripPointModelMapper.transform(stopHourModel);
        favoriteController.setTripPointFavorite(tripPoint, newFavoriteState);
    }

    @OnClick(R.id.line_details_stop_card_fragment__schedule_button)
    public void onSchedulesClick() {
        // Passes the line model, the stop id and the direction value so the schedules screen opens
        // for this exact stop and direction.
        navigator.navigateToStopSchedulesFromLineDetails(getActivity(), lineDetailsModel, stopHourModel.getStopId(), lineDirectionModel.getDirection());
    }

}
