/*
 * Shows the details of one structuring line passed in as a parcelable StructuringLineViewModel:
 * its name, a transport mode icon on the line colour, the line number, the provider and a
 * favourite toggle. onCreateView reads the model from the arguments. onActivityCreated then
 * injects the helpers, fills the views through bindData and takes the host activity as its
 * TripPointInfoBottomSheetCallBack. Clicks toggle the favourite state, open the line details
 * through the navigator, or report to the host through the optional close button.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.StructuringLineInfoFragmentViewModel;
import fr.ixsator.product.presentation.model.StructuringLineViewModel;
import fr.ixsator.product.presentation.view.StructuringLineInfoView;
import fr.ixsator.product.presentation.view.callback.TripPointBottomSheetSlidingCallback;
import fr.ixsator.product.presentation.view.callback.TripPointInfoBottomSheetCallBack;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Inject;

/**
 * Provide views for details on a structuring line
 */
public class StructuringLineInfoFragment extends BaseFragment implements StructuringLineInfoView<StructuringLineInfoFragmentViewModel>, TripPointBottomSheetSlidingCallback {

	/**
	 * The model goes under a key that onCreateView reads back with getParcelable, so both places
	 * must use the same string.
	 */
	public static StructuringLineInfoFragment newInstance(StructuringLineViewModel entity) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("BUNDLE__STRUCTURING_LINE_ENTITY_KEY", entity);
		StructuringLineInfoFragment fragment = new StructuringLineInfoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@BindView(R.id.fragment__structuring_line__info_name)
	TextView infoName;
	@BindView(R.id.fragment__structuring_line__transport_mode_container)
	LinearLayout infoIconContainer;
	@BindView(R.id.fragment__structuring_line__info_transport_mode_icon)
	ImageView infoIcon;
	@BindView(R.id.fragment__structuring_line__info_transport_mode_number)
	TextView infoLineNumber;
	@BindView(R.id.fragment__structuring_line__info_provider)
	TextView infoProvider;

	@BindView(R.id.fragment__structuring_line__favorite_button)
	ImageView favoriteIcon;

	@Inject
	FavoriteVisualController favoriteVisualController;

	@Inject
	TransportModeDrawableBuilder transportModeDrawableBuilder;

	@Inject
	FavoriteController favoriteController;

	@Inject
	Navigator navigator;

	/**
	 * Empty callback until onActivityCreated puts the host activity in its place, so an early
	 * close click reaches the empty object rather than a null.
	 */
	private TripPointInfoBottomSheetCallBack callback = TripPointInfoBottomSheetCallBack.EMPTY_TRIP_POINT_INFO_CALLBACK;
	/**
	 * Read by bindData and the click handlers; getParcelable leaves it null if the arguments hold
	 * no model under the key.
	 */
	private StructuringLineViewModel lineModel;

	/**
	 * The close view may be absent from the layout, and in that case this handler is never wired.
	 */
	@Optional
	@OnClick(R.id.fragment__structuring_line__info_close)
	public void onClose() {
		callback.onShowAlerts();
	}

	@OnClick(R.id.fragment__structuring_line__favorite_button)
	public void onFavoriteClick() {

		// The icon's selected flag is read as the current state and inverted: a selected icon
		// gives isTagged false, which is applied to the icon and then saved for the line.
		boolean isTagged = !favoriteIcon.isSelected();
		favoriteVisualController.setImageFavoriteState(favoriteIcon, isTagged);
		favoriteController.setLineFavorite(lineModel.getLine(), isTagged);
	}

	@OnClick(R.id.fragment__structuring_line__line_details)
	public void onLineDetailsClick() {
		// Integer.parseInt throws NumberFormatException when the line id is null or not a decimal
		// integer.
		navigator.navigateToLineDetails(getActivity(), Integer.parseInt(lineModel.getLineId()));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come before bindData, which uses favoriteVisualController and
		// transportModeDrawableBuilder; bindData also relies on lineModel and the views, which
		// onCreateView has already set.
		this.getComponent(ActivityComponent.class).inject(this);
		this.bindData();

		FragmentActivity activity = getActivity();
		// Throws a RuntimeException when the host activity does not implement
		// TripPointInfoBottomSheetCallBack.
		if (!(activity instanceof TripPointInfoBottomSheetCallBack)) {
			throw new RuntimeException("Parent Activity of StructuringLineInfoFragment must implement TripPointBottomSheetSlidingCallback");
		} else {
			this.callback = (TripPointInfoBottomSheetCallBack) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Read here, before inflating, because bindData in onActivityCreated needs it.
		this.lineModel = getArguments().getParcelable("BUNDLE__STRUCTURING_LINE_ENTITY_KEY");

		View view = inflater.inflate(R.layout.fragment__structuring_line_info, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSlide(float slideOffset) {

	}

	@Override
	public void bindViewModel(StructuringLineInfoFragmentViewModel viewModel) {

	}

	public void bindData(){

		// Each block fills a view and makes it visible only when its data is non-null; with null
		// data the view keeps the visibility its layout gives it.
		if (lineModel.getLineId() != null){
			// The favourite state comes from a lookup keyed by FavoriteType.LINE and the line id
			// as a string.
			favoriteVisualController.setImageFavoriteState(favoriteIcon, favoriteVisualController.isFavoriteKey(FavoriteType.LINE, String.valueOf(lineModel.getLineId())));
		}

		if(lineModel.getName() != null){
			infoName.setText(lineModel.getName());
			infoName.setVisibility(View.VISIBLE);
		}

		// Both a transport mode name and a colour are required; Color.parseColor throws
		// IllegalArgumentException for text it cannot parse, so "#FF0000" works while "FF0000"
		// throws.
		if(lineModel.getTransportModeTypeName() != null && lineModel.getLineColor() != null){
			this.transportModeDrawableBuilder.bindIcon(infoIcon, infoIconContainer, lineModel.getTransportModeTypeName());
			infoIconContainer.setBackgroundColor(Color.parseColor(lineModel.getLineColor()));
			infoIcon.setBackgroundColor(Color.parseColor(lineModel.getLineColor()));
			infoIcon.setVisibility(View.VISIBLE);
		}

		if(lineModel.getLineNumber() != null){
			infoLineNumber.setText(lineModel.getLineNumber());
			infoLineNumber.setVisibility(View.VISIBLE);
		}

		if(lineModel.getOperatorName() != null){
			infoProvider.setText(lineModel.getCompanyName());
			infoProvider.setVisibility(View.VISIBLE);
		}
	}
}
