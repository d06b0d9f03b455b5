/*
 * Shows one section of a followed trip as a card that slides vertically. newInstance stores the
 * section number, position, section model and notification flag as arguments. onCreateView reads
 * them back, picks one of three layouts (on-demand, public-transport or personal section), binds
 * views, runs injection and fills the header. onActivityCreated then builds the matching section
 * view, sets the card's starting offset and takes the host activity as its
 * TripFollowSectionCallback. After that, the host drives the slide, the alarm switch and the
 * status timer through the public methods, and card clicks and alarm changes flow back to the
 * activity.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.type.PublicSectionType;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.PublicSectionAlarmUpdateCallback;
import fr.ixsator.product.presentation.view.callback.TripFollowSectionCallback;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;

import java.util.Date;

import javax.inject.Inject;

public class TripFollowFragment extends BaseFragment implements ODScheduleButtonClickedCallback, PublicSectionAlarmUpdateCallback, ScrollableFragment {
    /**
     * Bundle keys used by newInstance to store the arguments and by onCreateView to read them
     * back, so both sides must use the same constants.
     */
    private static final String ARG_NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED_FRAGMENT_TRIP_FOLLOW";
    private static final String ARG_POSITION = "POSITION_FRAGMENT_TRIP_FOLLOW";
    private static final String ARG_SECTION = "SECTION_FRAGMENT_TRIP_FOLLOW";
    private static final String ARG_SECTION_NUMBER = "SECTION_NUMBER_FRAGMENT_TRIP_FOLLOW";
    @Inject
    SectionStopViewTripFollowBuilder sectionStopViewBuilder;

    /**
     * The views below are bound by ButterKnife in onCreateView and cleared on unbind, so they can
     * be null outside the view's lifetime; applySlideTransform, requestHeaderFocus and
     * getScrollView are the methods that meet this.
     */
    @BindView(R.id.trip_follow_fragment_container)
    CardView tripContainer;
    @BindView(R.id.trip_follow_fragment_step_position)
    RoundIndicatorLinearLayout positionIndicator;
    @BindView(R.id.trip_follow_fragment_step)
    TextView positionTextView;
    @BindView(R.id.trip_follow_fragment_step_duration)
    TextView durationTextView;
    /**
     * Kept as a plain View. For personal sections setupPersonalSection casts it to RecyclerView,
     * so that layout must put one at this id.
     */
    @BindView(R.id.trip_follow_fragment_scrollview)
    View scrollView;
    @BindView(R.id.trip_follow_fragment_step_duration_icon)
    ImageView durationIcon;
    @BindView(R.id.trip_follow_fragment_step_header)
    RelativeLayout header;
    /**
     * Zero-based index of this section; the header shows it as position + 1.
     */
    private int position;
    /**
     * Passed to the position indicator together with position.
     */
    private int sectionNumber;
    private SectionViewModel sectionViewModel;
    /**
     * At most one of these two is created, in setupSectionView, depending on the section kind; for
     * personal sections both stay null.
     */
    private SectionPublicView publicSectionView;
    private SectionTodView todSectionView;
    /**
     * Pixels for 200dp, set in onActivityCreated; it is zero before that, so applySlideTransform
     * moves nothing until then.
     */
    private int translationDistance;
    /**
     * The host activity, assigned in onActivityCreated; it is null before then, and onAlarmUpdated
     * and onSectionClicked dereference it.
     */
    private TripFollowSectionCallback sectionCallback;
    private boolean notificationEnabled;

    /**
     * These dependencies are filled when ActivityComponent.inject runs in onCreateView. They are
     * package-visible, which lets TripFollowFragment_MembersInjector assign them directly.
     */
    @Inject
    TodProviderDisplayInformationMapper todProviderDisplayInformationMapper;
    @Inject
    ContentDescriptionProvider contentDescriptionProvider;
    @Inject
    CircularIconProvider circularIconProvider;
    @Inject
    ClickListenerFactory clickListenerFactory;
    @Inject
    UnitProvider unitProvider;
    @Inject
    StringFormatter stringFormatter;
    @Inject
    DrawablePainter drawablePainter;
    @Inject
    CustomAnimator customAnimator;
    @Inject
    OperatorProvider operatorProvider;
    @Inject
    AdapterFactory adapterFactory;
    @Inject
    TransportModeDrawableBuilder transportModeDrawableBuilder;
    @Inject
    DialogBoxFactory dialogBoxFactory;
    @Inject
    Navigator navigator;
    @Inject
    UserNotificationPreferences userNotificationPreferences;
    @Inject
    DeviceIndependentConverter deviceIndependentConverter;
    @Inject
    ColorProvider colorProvider;
    @Inject
    ViewColorController colorController;
    @Inject
    AppSettingsConfiguration appSettingsConfiguration;

    /**
     * Puts every value into the arguments Bundle, so the values come back through getArguments
     * when the fragment is recreated; the section goes in as a Parcelable.
     */
    public static TripFollowFragment newInstance(int sectionNumber, int position, SectionViewModel section, boolean notificationEnabled) {
        TripFollowFragment fragment = new TripFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        bundle.putBoolean(ARG_NOTIFICATION_ENABLED, notificationEnabled);
        bundle.putParcelable(ARG_SECTION, section);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the header: the indicator, the one-based step number (position 0 shows "1"), the
     * formatted duration and an icon. Public-transport sections get the schedules icon. Other
     * sections get a mode icon looked up from the transport mode name plus the "_24dp" suffix. It
     * uses injected providers, so it must run after injection.
     */
    private void updateStepViews(LayoutInflater inflater) {
        this.positionIndicator.setup(inflater, this.drawableProvider, this.drawablePainter, this.sectionNumber, this.position, R.color.generated__trip_follow_fragment__position_indicator_selected_icon__tint_color, R.color.generated__trip_follow_fragment__position_indicator_unselected_icon__tint_color);
        this.positionTextView.setText(String.valueOf(this.position + 1));
        this.durationTextView.setText(this.unitProvider.formatDuration(this.sectionViewModel.getDurationInSeconds()));
        int iconResId;
        if (this.sectionViewModel.isPublicTransport()) {
            this.durationIcon.setImageResource(R.drawable.generated__ic_schedules_24dp);
        } else {
            iconResId = this.transportModeDrawableBuilder.getIconResId(this.sectionViewModel.getTransportModeType().getName(), "_24dp");
            this.durationIcon.setImageResource(iconResId);
        }

    }

    /**
     * Uses the same three-way test that onCreateView uses to choose the layout, so each section
     * view finds the widgets its layout provides; keep both tests in step. A TOD section is
     * treated as on-demand only when it also carries TOD information; otherwise it falls through
     * to the public check and then to the personal case.
     */
    private void setupSectionView() {
        SectionViewModel section;
        if (this.sectionViewModel.getTodInformation() != null && this.sectionViewModel.getTransportModeType().equals(TransportModeType.TOD)) {
            // The fragment itself is passed twice as an argument; it implements
            // ODScheduleButtonClickedCallback and PublicSectionAlarmUpdateCallback. getActivity
            // must be non-null here.
            this.todSectionView = new SectionTodView(this.tripContainer, this.getActivity(), this.contentDescriptionProvider, this.transportModeDrawableBuilder, this.sectionStopViewBuilder, this.operatorProvider, this.adapterFactory, PublicSectionType.fromActivityClass(this.getActivity().getClass()), this.unitProvider, this.stringFormatter, this.circularIconProvider, this, this.dialogBoxFactory, this.clickListenerFactory, this.notificationEnabled, this.userNotificationPreferences, this.appSettingsConfiguration, this.customAnimator, this.colorController, this.colorProvider, this.drawablePainter, this.getFragmentManager(), this, this.navigator, this.todProviderDisplayInformationMapper);
            this.todSectionView.bindSection(this.sectionViewModel);
        } else if (this.sectionViewModel.isPublicTransport()) {
            section = this.sectionViewModel;
            this.publicSectionView = new SectionPublicView(this.tripContainer, this.getActivity(), this.contentDescriptionProvider, this.transportModeDrawableBuilder, this.sectionStopViewBuilder, this.operatorProvider, this.adapterFactory, PublicSectionType.fromActivityClass(this.getActivity().getClass()), this.unitProvider, this.stringFormatter, this.circularIconProvider, this, this.dialogBoxFactory, this.clickListenerFactory, this.notificationEnabled, this.userNotificationPreferences, this.appSettingsConfiguration, this.customAnimator, this.colorController, this.colorProvider, this.drawablePainter, this.getFragmentManager(), this, this.navigator);
            this.publicSectionView.bindSection(section);
        } else {
            this.setupPersonalSection();
        }
    }

    private void setupPersonalSection() {
        // The cast holds only if the personal layout puts a RecyclerView at the scroll view id;
        // any other widget there throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) this.scrollView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(this.adapterFactory.createTripFollowRecyclerAdapter(this.sectionViewModel, this.getActivity()));
    }

    public SectionViewModel getSectionViewModel() {
        return this.sectionViewModel;
    }

    // Slides the card vertically; the offset is inverted when this fragment is not the one at the given position.
    public void applySlideTransform(float offset, int currentPosition) {
        // tripContainer is null before binding and after unbind, so calls made then are ignored.
        if (this.tripContainer != null) {
            if (this.position != currentPosition) {
                offset = 1.0F - offset;
            }

            // Squaring the offset eases the motion. At offset 0.5 both cards sit at a quarter of
            // translationDistance. At offset 0.2 the current card is at 0.04 of it, while another
            // card uses 1 - 0.2 = 0.8 and sits at 0.64 of it.
            this.tripContainer.setTranslationY(this.translationDistance * offset * offset);
        }

    }

    @Override
    public void onODScheduleRequested(TripPointViewModel departure, TripPointViewModel arrival, Date date) {
        this.navigator.navigateToODScheduleAtDate(this.getActivity(), departure, arrival, date);
    }

    /**
     * Needs a public section: publicSectionView is null for on-demand and personal sections, and
     * it is only set once onActivityCreated has run.
     */
    public void setSectionStatus(String status) {
        this.publicSectionView.startCardTimer(status);
    }

    @Override
    public void onAlarmUpdated(boolean enabled) {
        this.sectionCallback.onSectionFollowed(this.sectionViewModel.getJourneyId(), enabled);
    }

    public void requestHeaderFocus() {
        // Clearing before requesting makes the header take focus again even when it already held
        // it; skipped when the view is not bound.
        if (this.header != null) {
            this.header.clearFocus();
            this.header.requestFocus();
        }

    }

    /**
     * Like setSectionStatus, this and setAlarmEnabled reach into the public section view's switch
     * and need a public section.
     */
    public void setAlarmChecked(boolean checked) {
        this.publicSectionView.alarmSwitch.setChecked(checked);
    }

    public void setAlarmEnabled(boolean enabled) {
        this.publicSectionView.alarmSwitch.setEnabled(enabled);
    }

    @Override
    public View getScrollView() {
        return this.scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupSectionView needs the bound views and the activity, both present by now. The card
        // then starts a full 200dp down, the same position applySlideTransform gives at an offset
        // of 1.
        super.onActivityCreated(savedInstanceState);
        this.setupSectionView();
        this.translationDistance = this.deviceIndependentConverter.dpToPx(200);
        this.tripContainer.setTranslationY(this.translationDistance);
        FragmentActivity activity = this.getActivity();
        // The host must implement TripFollowSectionCallback; any other activity makes this throw,
        // after the section view is already built.
        if (activity instanceof TripFollowSectionCallback) {
            this.sectionCallback = (TripFollowSectionCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of TripFollowFragment must implement TripFollowSectionCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments are read before inflating because the section decides which layout to use.
        this.position = this.getArguments().getInt(ARG_POSITION);
        this.sectionViewModel = (SectionViewModel) this.getArguments().getParcelable(ARG_SECTION);
        this.sectionNumber = this.getArguments().getInt(ARG_SECTION_NUMBER);
        this.notificationEnabled = this.getArguments().getBoolean(ARG_NOTIFICATION_ENABLED);
        int layoutResId;
        // This is the same test as in setupSectionView; the layout chosen here must match the view
        // class built there.
        if (this.sectionViewModel.getTodInformation() != null && this.sectionViewModel.getTransportModeType().equals(TransportModeType.TOD)) {
            layoutResId = R.layout.fragment__trip_follow_tod_section;
        } else if (this.sectionViewModel.isPublicTransport()) {
            layoutResId = R.layout.fragment__trip_follow_public_section;
        } else {
            layoutResId = R.layout.fragment__trip_follow_personal_section;
        }

        View view = inflater.inflate(layoutResId, container, false);
        // Binding and injection both come before updateStepViews, which needs the bound views and
        // the injected providers.
        ButterKnife.bind(this, view);
        this.getComponent(ActivityComponent.class).inject(this);
        this.updateStepViews(inflater);
        return view;
    }

    @OnClick(R.id.trip_follow_fragment_container)
    public void onSectionClicked() {
        this.sectionCallback.onFollowStopped();
    }
}
