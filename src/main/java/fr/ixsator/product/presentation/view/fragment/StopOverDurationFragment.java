/*
 * Shows a stop-over duration picker: a four-column grid of duration items, a text with the
 * currently selected duration, a close icon and a confirm button. The host activity supplies a
 * StopOverDurationCallback, and the arguments carry a StopOverDurationContext value. The injected
 * presenter is attached in onActivityCreated, started in onResume and stopped in onPause. The
 * presenter sends a StopOverDurationViewModel through bindViewModel, which rebuilds the grid
 * adapter and the selected-duration text. Grid item choices go back through onDurationSelected to
 * the presenter, and on a configuration change the layout is re-inflated in place and bound again.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.StopOverDurationItemViewModel;
import fr.ixsator.product.presentation.model.StopOverDurationViewModel;
import fr.ixsator.product.presentation.presenter.StopOverDurationPresenter;
import fr.ixsator.product.presentation.view.StopOverDurationView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.StopOverDurationAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;
import fr.ixsator.product.presentation.view.callback.ItemDurationCallback;
import fr.ixsator.product.presentation.view.callback.StopOverDurationCallback;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

import java.util.List;

import javax.inject.Inject;

/**
 * Provide informations Stop Over Duration
 */
public class StopOverDurationFragment extends BaseFragment implements StopOverDurationView<StopOverDurationViewModel>,
		ItemDurationCallback {
	/**
	 * Only the integer value of the context is stored, under a bundle key that onCreate reads back
	 * with StopOverDurationContext.fromValue, so both places must use the same key string.
	 */
	public static StopOverDurationFragment newInstance(StopOverDurationContext context) {
		Bundle bundle = new Bundle();
		StopOverDurationFragment fragment = new StopOverDurationFragment();
		bundle.putInt("BUNDLE_CONTEXT_FOR_STOP_OVER_DURATION", context.getValue());
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Set in onCreate from the arguments and handed to the presenter when the duration is saved.
	 */
	private StopOverDurationContext durationContext;

	@Inject
	AdapterFactory adapterFactory;

	@BindView(R.id.stop_over_duration_container)
	View stopOverGlobalContainer;

	@BindView(R.id.stop_over_duration_close_window_icon)
	ImageView closeIcon;

	@BindView(R.id.stopover_duration_list)
	RecyclerView durationStopOverList;

	@BindView(R.id.stopover_selected_duration)
	TextView durationChosen;

	@BindView(R.id.stop_over_valid_duration)
	Button validDuration;

	@Inject
	StopOverDurationPresenter stopOverDurationPresenter;

	/**
	 * Starts as the empty callback object so a click never meets a null; onCreate replaces it with
	 * the host activity.
	 */
	private StopOverDurationCallback callback = StopOverDurationCallback.EMPTY_STOP_OVER_DURATION_CALLBACK;

	/**
	 * Closing only notifies the host through onDurationIncreased; only the confirm button reaches
	 * the presenter.
	 */
	@OnClick(R.id.stop_over_duration_close_window_icon)
	public void onCloseIconClicked() {
		callback.onDurationIncreased();
	}

	@OnClick(R.id.stop_over_valid_duration)
	public void onConfirmDuration() {
		callback.onDurationDecreased();
		// The host is told first, then the presenter saves the selection for the context read in
		// onCreate.
		stopOverDurationPresenter.saveDuration(durationContext);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection happens here, after onCreate and onCreateView, so adapterFactory and the
		// presenter are still null in those earlier callbacks; setView must follow inject because
		// the presenter field is set by it.
		this.getComponent(ActivityComponent.class).inject(this);
		this.stopOverDurationPresenter.setView(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentActivity activity = getActivity();

		// Fails fast with a RuntimeException when the host activity does not implement
		// StopOverDurationCallback.
		if (!(activity instanceof StopOverDurationCallback)) {
			throw new RuntimeException("Parent Activity of StopOverDurationFragment must implement StopOverDurationCallback");
		} else {
			this.callback = (StopOverDurationCallback) activity;
			// getArguments() is null unless arguments were set, as newInstance does, and that
			// would throw here; a missing key yields 0 for fromValue.
			this.durationContext = StopOverDurationContext
					.fromValue(getArguments().getInt("BUNDLE_CONTEXT_FOR_STOP_OVER_DURATION"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_stopover_duration, container, false);
		// Views must be bound before setupList, which reads durationStopOverList.
		this.bindViews(view);
		setupList();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter runs only between onResume and onPause, and is started and stopped on
		// every pass through them.
		stopOverDurationPresenter.start();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// Re-inflate the layout in place and bind the new views
		ViewGroup container = (ViewGroup) stopOverGlobalContainer.getParent();
		container.removeView(stopOverGlobalContainer);
		// With attachToRoot true, inflate adds the new layout to container and returns container
		// itself; bindViews then reassigns stopOverGlobalContainer to the view with id
		// stop_over_duration_container found under container, along with the other fields and
		// click listeners.
		stopOverGlobalContainer = getActivity().getLayoutInflater()
				.inflate(R.layout.fragment_stopover_duration, container, true);
		this.bindViews(stopOverGlobalContainer);
		// The new RecyclerView has no layout manager or adapter yet: setupList gives it the grid,
		// and updateView asks the presenter to refresh the views just bound.
		setupList();
		stopOverDurationPresenter.updateView();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopOverDurationPresenter.stop();
	}

	@Override
	public void bindViewModel(StopOverDurationViewModel presenterModel) {
		// A new adapter is built for every view model, with this fragment as the item callback, so
		// item choices come back through onDurationSelected; adapterFactory must already be
		// injected.
		setupAdapter(presenterModel.getListDurationItem());
		// The same selected duration fills both the visible text and the accessibility
		// description, each through its own format string resource.
		durationChosen.setText(String.format(getString(R.string.stopover_duration_text_suffix),
				presenterModel.getCurrentSelectedDuration()));
		durationChosen.setContentDescription(String.format(
				getString(R.string.accessibility_stopover_duration_text_suffix),
				presenterModel.getCurrentSelectedDuration()));
	}

	@Override
	public void onDurationSelected(StopOverDurationType durationType) {
		// The fragment does not change the selected-duration text here; that text changes only
		// through bindViewModel.
		stopOverDurationPresenter.setDurationType(durationType);
	}

	private void setupList() {
		// Four columns: for example, 10 duration items lay out as rows of 4, 4 and 2.
		this.durationStopOverList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		this.durationStopOverList.setHasFixedSize(false);
	}

	private void bindViews(View rootView) {
		ButterKnife.bind(this, rootView);
	}

	private void setupAdapter(List<StopOverDurationItemViewModel> listDuration) {
		StopOverDurationAdapter adapter = adapterFactory
				.createStopOverDurationAdapter(getActivity(), listDuration, this);
		this.durationStopOverList.setAdapter(adapter);
	}
}
