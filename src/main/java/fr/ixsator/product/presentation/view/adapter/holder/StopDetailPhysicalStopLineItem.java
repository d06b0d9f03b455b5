/*
 * A FlexibleAdapter list item for one line serving a physical stop. The row shows a line badge
 * (number, line color, transport icon), the direction, the network name and up to three next
 * passing times. The item holds its PhysicalStopLineViewModel and the collaborators; newViewHolder
 * inflates the row and hands the collaborators to ViewHolder, whose base class binds the annotated
 * views. bindToHolder then passes the model to bindModel, which fills the row and stores the model
 * for the click, focus and schedules handlers. equals and hashCode depend only on the line view
 * model.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.PhysicalStopLineViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.callback.StopDetailOnScrollItemCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

public class StopDetailPhysicalStopLineItem extends AbstractSectionableItem {

	/**
	 * These collaborators are not used by the item itself; they are handed unchanged to every
	 * holder it creates.
	 */
	private final Context context;
	private final PhysicalStopLineViewModel lineViewModel;
	private final TransportModeDrawableBuilder transportModeDrawableBuilder;
	private final StopDetailOnScrollItemCallback scrollItemCallback;
	private final ViewColorController viewColorController;
	private final Navigator navigator;

	public StopDetailPhysicalStopLineItem(final Context context,
	                                      final StopDetailPhysicalStopHeaderItem headerItem,
	                                      final PhysicalStopLineViewModel lineViewModel,
	                                      final TransportModeDrawableBuilder transportModeDrawableBuilder,
	                                      final StopDetailOnScrollItemCallback scrollItemCallback,
	                                      final Navigator navigator,
	                                      final ViewColorController viewColorController) {
		// The header is passed to AbstractSectionableItem so this row belongs to that stop
		// header's section.
		super(headerItem);
		this.context = context;
		this.lineViewModel = lineViewModel;
		this.transportModeDrawableBuilder = transportModeDrawableBuilder;
		this.scrollItemCallback = scrollItemCallback;
		this.navigator = navigator;
		this.viewColorController = viewColorController;
	}

	/**
	 * The cast relies on holders for this item coming from createViewHolder below, which builds
	 * this item's ViewHolder.
	 */
	@Override
	public void bindViewHolder(final FlexibleAdapter adapter, final RecyclerView.ViewHolder holder, final int position, final List payloads) {
		bindToHolder(adapter, (ViewHolder) holder, position, payloads);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(final FlexibleAdapter adapter, final LayoutInflater inflater, final ViewGroup parent) {
		return newViewHolder(adapter, inflater, parent);
	}

	/**
	 * Adapter, position and payloads are ignored: every bind rewrites the whole row from
	 * lineViewModel, including partial updates that carry payloads.
	 */
	public void bindToHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, final List payloads) {
		holder.bindModel(lineViewModel);
	}

	public ViewHolder newViewHolder(final FlexibleAdapter adapter, final LayoutInflater inflater, final ViewGroup parent) {
		// attachToRoot is false because the RecyclerView attaches the row itself; the parent is
		// passed only so the layout params resolve.
		return new ViewHolder(inflater.inflate(getLayoutRes(), parent, false),
			adapter, context, transportModeDrawableBuilder, scrollItemCallback, navigator, viewColorController);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.stop_detail_physical_stop_line;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final StopDetailPhysicalStopLineItem that = (StopDetailPhysicalStopLineItem) o;

		// Null-safe comparison: two items whose models are both null are equal, and a null model
		// never equals a non-null one.
		return lineViewModel != null ? lineViewModel.equals(that.lineViewModel) : that.lineViewModel == null;

	}

	@Override
	public int hashCode() {
		// Matches equals: equal models give equal hashes, and a null model hashes to 0.
		return lineViewModel != null ? lineViewModel.hashCode() : 0;
	}

	/**
	 * The annotated fields below are filled inside super(...) by StopDetailViewHolder's
	 * ButterKnife.bind, before this class's constructor body assigns its own fields.
	 */
	public static final class ViewHolder extends StopDetailViewHolder {

		@BindView(R.id.stop_detail_physical_stop_line_content) ConstraintLayout contentView;

		@BindView(R.id.stop_detail_next_first_time_container) LinearLayout firstPassingTimeContainer;
		@BindView(R.id.stop_detail_next_second_time_container) LinearLayout secondPassingTimeContainer;
		@BindView(R.id.stop_detail_next_third_time_container) LinearLayout thirdPassingTimeContainer;

		@BindView(R.id.line__macaroon_container) LinearLayout lineNumberContainer;
		@BindView(R.id.line__macaroon_text) TextView lineNumber;
		@BindView(R.id.line__macaroon_transport_icon) ImageView transportModeIcon;

		@BindView(R.id.physical_stop_detail_first_real_time) ImageView firstRealTimeIcon;
		@BindView(R.id.physical_stop_detail_second_real_time) ImageView secondRealTimeIcon;
		@BindView(R.id.physical_stop_detail_third_real_time) ImageView thirdRealTimeIcon;

		@BindView(R.id.physical_stop_detail_first_time) TextView firstPassingTimes;
		@BindView(R.id.physical_stop_detail_second_time) TextView secondPassingTimes;
		@BindView(R.id.physical_stop_detail_third_time) TextView thirdPassingTimes;
		@BindView(R.id.physical_stop_detail_first_time_suffix) TextView firstPassingTimeSuffix;
		@BindView(R.id.physical_stop_detail_second_time_suffix) TextView secondPassingTimeSuffix;
		@BindView(R.id.physical_stop_detail_third_time_suffix) TextView thirdPassingTimeSuffix;
		@BindView(R.id.physical_stop_detail_direction_name) TextView directionName;

		@BindView(R.id.stop_detail_line_next_passing_times_container) LinearLayout nextPassingTimesGlobalContainer;
		@BindView(R.id.physical_stop_detail_direction_name_for_item_without_next_passing_times) TextView directionNameForWithoutNextPassingTimesItem;
		@BindView(R.id.physical_stop_detail_network_name) AppCompatTextView netWorkNameView;

		@BindBool(R.bool.generated__display_transport_mode_in_macaroon) boolean displayTransportModeInMacaroon;
		@BindBool(R.bool.generated__set_macaroon_background_to_line_color) boolean setMacaronBackgroundToLineColor;
		@BindBool(R.bool.generated__display_line_color_in_line_number_background) boolean displayLineColorInLineNumberBackground;

		@BindColor(R.color.generated__stop_detail_physical_stop_line_item__real_time__tint_color) int realtimeColor;
		@BindColor(R.color.generated__stop_detail_physical_stop_line_item__theoric_time__tint_color) int theoricColor;
		@BindColor(R.color.generated__stop_detail_physical_stop_line_item__past_date__text_color) int pastDateTextColor;

		private final Context context;
		private final TransportModeDrawableBuilder transportModeDrawableBuilder;
		private final StopDetailOnScrollItemCallback scrollItemCallback;
		private final ViewColorController viewColorController;
		/**
		 * Null until the first bindModel; the click, focus and schedules handlers read it, so they
		 * depend on bindModel having run first.
		 */
		private PhysicalStopLineViewModel lineViewModel;
		private final Navigator navigator;

		public ViewHolder(final View view,
		                  final FlexibleAdapter adapter,
		                  final Context context,
		                  final TransportModeDrawableBuilder transportModeDrawableBuilder,
		                  final StopDetailOnScrollItemCallback scrollItemCallback,
		                  final Navigator navigator,
		                  final ViewColorController viewColorController) {
			// false is passed as the sticky-header flag, so these rows are plain items rather than
			// sticky headers.
			super(view, adapter, false);
			this.context = context;
			this.transportModeDrawableBuilder = transportModeDrawableBuilder;
			this.scrollItemCallback = scrollItemCallback;
			this.navigator = navigator;
			this.viewColorController = viewColorController;
		}

		/**
		 * Takes the PhysicalStopViewModel supertype but casts to PhysicalStopLineViewModel; any
		 * other subtype throws ClassCastException here.
		 */
		public void bindModel(final PhysicalStopViewModel physicalStopViewModel) {
			final PhysicalStopLineViewModel physicalStopLineViewModel = (PhysicalStopLineViewModel) physicalStopViewModel;
			// The visible text adds a space between prefix and name: a prefix "Toward" and
			// direction "Airport" give "Toward Airport". The content description on the next line
			// concatenates its prefix with no space added.
			final String directionTextPrefixed = context.getString(R.string.direction_prefix_toward) + " " + physicalStopLineViewModel.getDirectionName();
			directionName.setText(directionTextPrefixed);
			directionName.setContentDescription(context.getString(R.string.stop_details__towards_direction) + physicalStopLineViewModel.getDirectionName());
			// A null network name is treated as empty, which hides the network view instead of
			// showing blank space.
			final String networkName = physicalStopLineViewModel.getNetworkName() == null ? "" : physicalStopLineViewModel.getNetworkName();

			netWorkNameView.setText(networkName);
			if (networkName.isEmpty()) {
				netWorkNameView.setVisibility(View.GONE);
			}
			else {
				netWorkNameView.setVisibility(View.VISIBLE);
			}

			String transportMode = physicalStopLineViewModel.getTransportModeType().getName();
			final String lineNumberText = physicalStopLineViewModel.getLineNumber();
			// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
			// IllegalArgumentException on anything it cannot parse. SRC_ATOP then tints the badge
			// background while keeping the drawable's shape.
			final int lineColor = Color.parseColor(physicalStopLineViewModel.getLineColor());
			lineNumberContainer.getBackground().setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
			// The icon is set up before the branch; the branch below only decides how the icon and
			// badge are shown.
			transportModeIcon.setImageResource(transportModeDrawableBuilder.getIconResId(transportMode, "_24dp"));
			transportModeIcon.setContentDescription(transportMode);

			// getLineNumber() must not be null here, since isEmpty() is called on it directly.
			if (!lineNumberText.isEmpty()) {
				lineNumberContainer.setVisibility(View.VISIBLE);
				lineNumber.setVisibility(View.VISIBLE);
				lineNumber.setText(lineNumberText);
				lineNumber.setContentDescription(context.getString(R.string.line_search__line) + lineNumberText);
				// The icon's visibility is only changed when the flag is true; with the flag false
				// it keeps whatever visibility the layout or a previous bind left.
				if (displayTransportModeInMacaroon) {
					transportModeIcon.setVisibility(View.VISIBLE);
					transportModeIcon.setImageResource(transportModeDrawableBuilder.getIconResId(transportMode, "_24dp"));
					transportModeIcon.setContentDescription(transportMode);
				}
				if (displayLineColorInLineNumberBackground) {
					lineNumber.setBackgroundColor(lineColor);
				}
				// The hex string, not the parsed int, goes to viewColorController, which sets
				// lineNumber's text color from it.
				viewColorController.setTextColorFromHex(physicalStopLineViewModel.getLineColor(), lineNumber);
			}
			else {
				// With no line number the badge container is hidden and the transport icon is
				// shown on its own.
				transportModeIcon.setVisibility(View.VISIBLE);
				lineNumberContainer.setVisibility(View.GONE);
				transportModeIcon.setImageResource(transportModeDrawableBuilder.getIconResId(transportMode, "_24dp"));
				transportModeIcon.setContentDescription(transportMode);
				lineNumber.setVisibility(View.GONE);
			}

			List<NextPassingTimeEntity> passingTimeEntities = physicalStopLineViewModel.getPassingTimeEntityList();

			// Two direction views exist so the direction text can sit in a different place when
			// there are no times; exactly one of them is made visible in each branch.
			if (passingTimeEntities != null && !passingTimeEntities.isEmpty()) {
				nextPassingTimesGlobalContainer.setVisibility(View.VISIBLE);

				directionName.setVisibility(View.VISIBLE);
				directionNameForWithoutNextPassingTimesItem.setVisibility(View.GONE);
				showPassingTimes(physicalStopLineViewModel.getPassingTimeEntityList());
			}
			else {

				nextPassingTimesGlobalContainer.setVisibility(View.GONE);

				directionName.setVisibility(View.GONE);
				directionNameForWithoutNextPassingTimesItem.setVisibility(View.VISIBLE);
				directionNameForWithoutNextPassingTimesItem.setText(directionTextPrefixed);
			}
			// The model is stored last, after the row is filled, so the handlers always act on the
			// line currently displayed.
			this.lineViewModel = physicalStopLineViewModel;
		}

		/**
		 * A past departure always uses pastDateTextColor; otherwise the time is real-time or
		 * scheduled. For example, real-time and past gives pastDateTextColor, real-time and not
		 * past gives realtimeColor, and scheduled and not past gives theoricColor.
		 */
		private int passingTimeColor(final NextPassingTimeEntity nextPassingTimeEntity) {
			final boolean isPassed = nextPassingTimeEntity.isPastTime();
			final int color = nextPassingTimeEntity.isRealTime() ? realtimeColor : theoricColor;
			return isPassed ? pastDateTextColor : color;
		}

		/**
		 * Fills up to three fixed slots from the front of the list and ignores any further
		 * entries. A size of 1 hides the second and third slots, and a size of 2 hides only the
		 * third.
		 */
		private void showPassingTimes(final List<NextPassingTimeEntity> passingTimeEntityList) {
			final int listSize = passingTimeEntityList.size();

			if (!passingTimeEntityList.isEmpty()) {
				nextPassingTimesGlobalContainer.setVisibility(View.VISIBLE);
				final NextPassingTimeEntity firstPassingTimeEntity = passingTimeEntityList.get(0);
				firstRealTimeIcon.setVisibility(firstPassingTimeEntity.isRealTime() ? View.VISIBLE : View.GONE);
				firstPassingTimes.setText(firstPassingTimeEntity.getArrivalTime());
				// Only the first slot gets a content description, made of a next-departure label
				// followed by the arrival time.
				firstPassingTimes.setContentDescription(context.getString(R.string.around_me__next_departure) + firstPassingTimeEntity.getArrivalTime());
				// The unit suffix is lowercased with the default locale before display, and it
				// takes the same color as its time.
				firstPassingTimeSuffix.setText(passingTimeEntityList.get(0).getArrivalTimeUnit().toLowerCase());
				firstPassingTimes.setTextColor(passingTimeColor(firstPassingTimeEntity));
				firstPassingTimeSuffix.setTextColor(passingTimeColor(firstPassingTimeEntity));

				// The checks are nested, so the third slot is only considered when a second entry
				// exists.
				if (listSize > 1) {
					secondPassingTimeContainer.setVisibility(View.VISIBLE);
					secondRealTimeIcon.setVisibility(passingTimeEntityList.get(1).isRealTime() ? View.VISIBLE : View.GONE);
					secondPassingTimes.setText(passingTimeEntityList.get(1).getArrivalTime());
					secondPassingTimeSuffix.setText(passingTimeEntityList.get(1).getArrivalTimeUnit().toLowerCase());
					secondPassingTimes.setTextColor(passingTimeColor(passingTimeEntityList.get(1)));
					secondPassingTimeSuffix.setTextColor(passingTimeColor(passingTimeEntityList.get(1)));

					if (listSize > 2) {
						thirdPassingTimeContainer.setVisibility(View.VISIBLE);
						thirdRealTimeIcon.setVisibility(passingTimeEntityList.get(2).isRealTime() ? View.VISIBLE : View.GONE);
						thirdPassingTimes.setText(passingTimeEntityList.get(2).getArrivalTime());
						thirdPassingTimeSuffix.setText(passingTimeEntityList.get(2).getArrivalTimeUnit().toLowerCase());
						thirdPassingTimes.setTextColor(passingTimeColor(passingTimeEntityList.get(2)));
						thirdPassingTimeSuffix.setTextColor(passingTimeColor(passingTimeEntityList.get(2)));

					} else {
						thirdPassingTimeContainer.setVisibility(View.GONE);
					}
				} else {
					secondPassingTimeContainer.setVisibility(View.GONE);
					thirdPassingTimeContainer.setVisibility(View.GONE);
				}
			} else {
				nextPassingTimesGlobalContainer.setVisibility(View.GONE);
				thirdPassingTimeContainer.setVisibility(View.GONE);
				firstPassingTimeContainer.setVisibility(View.GONE);
				secondPassingTimes.setText(R.string.stop_details__no_next_passing_time);
			}
		}

		public PhysicalStopLineViewModel getLineViewModel() {
			return lineViewModel;
		}

		@OnClick(R.id.physical_stop_detail_schedules_at_stop_button)
		public void onSchedulesAtStopClick() {
			// Opens the schedules screen for this line, stop and direction, using the model stored
			// by the last bindModel.
			navigator.navigateToStopSchedules(context, lineViewModel.getLineId(), lineViewModel.getPhysicalStopId(), lineViewModel.getDirection(), true);
		}

		@Override
		public void onClick(final View view) {
			// FlexibleViewHolder's own click handling runs first; the callback is then told which
			// line and direction were tapped.
			super.onClick(view);
			scrollItemCallback.onLineClicked(lineViewModel.getLineId(), lineViewModel.getDirection());
		}

		@OnFocusChange(R.id.stop_detail_physical_stop_line_content)
		public void onLineFocusChange() {
			// The focus listener fires on both gaining and losing focus, so only gains are
			// reported, and the row's view is passed to the callback.
			if (contentView.isFocused()) {
				scrollItemCallback.onLineListItemFocused(contentView);
			}
		}
	}
}
