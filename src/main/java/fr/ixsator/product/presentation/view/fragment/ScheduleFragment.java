/*
 * Shows one stop's timetable for a line direction: the direction heading, a global restriction
 * banner, the chosen trip date or now mode, a list of line variants and the list of stop hours, or
 * an error panel in place of the hours. A caller builds it with newInstance or newErrorInstance,
 * and each stores one model under its own argument key. onCreateView inflates and binds the views
 * and takes the host activity as callback. Then onActivityCreated injects dependencies, links the
 * presenter and request controller, and either shows the error or hands the stop line to the
 * presenter, while data reaches the screen through bindViewModel and showStopLine or through
 * showScheduleErrorMessage. The presenter is registered only between onResume and onPause, and
 * onSaveInstanceState stores both the presenter's stop line and the last error model so a
 * recreated fragment takes the same branch.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.StopScheduleScrollListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.Bindable;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopLineViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.ScheduleFragmentPresenter;
import fr.ixsator.product.presentation.view.ScheduleFragmentView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.LineVariantNameAdapter;
import fr.ixsator.product.presentation.view.adapter.StopScheduleAdapter;
import fr.ixsator.product.presentation.view.callback.ScheduleFragmentCallback;
import fr.ixsator.product.presentation.view.callback.ScheduleItemListCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.RestrictionDrawableType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import javax.inject.Inject;

public class ScheduleFragment extends BaseFragment implements ScheduleFragmentView, ScheduleItemListCallback, WebRequestVisualControllerCallback
{
    /**
     * Stop line read from the arguments in onActivityCreated; null when the fragment was made by
     * newErrorInstance.
     */
    private StopLineViewModel                       stopLineModel;
    /**
     * Starts as the EMPTY callback so calls made before onCreateView have a target; onCreateView
     * replaces it with the host activity.
     */
    private ScheduleFragmentCallback                scheduleCallback = ScheduleFragmentCallback.EMPTY;
    /**
     * Created anew by each setupVariantList call; onLineVariantSelected reads its variant list.
     */
    private LineVariantNameAdapter                  lineVariantNameAdapter;

    /**
     * Injected fields are set in onActivityCreated, which runs after onCreateView, so none of them
     * may be used from onCreateView or setupViews.
     */
    @Inject
    WebRequestVisualController                      webRequestVisualController;
    @Inject
    DateTimeManager                                 dateTimeManager;
    @Inject
    AdapterFactory                                  adapterFactory;
    @Inject
    ScheduleFragmentPresenter                       scheduleFragmentPresenter;
    @Inject
    ClickListenerFactory                            clickListenerFactory;
    @Inject
    TransportModeDrawableBuilder                    transportModeDrawableBuilder;
    @Inject
    ColorProvider                                   colorProvider;
    @Inject
    StringFormatter                                 stringFormatter;

    @BindInt(R.integer.stop_schedule_line_variant_span_count)
    int lineVariantSpanCount;
    /**
     * Text shown in the time selector in now mode, also placed in the container's spoken
     * description.
     */
    @BindString(R.string.line_detail_activity__action_bar_calendar_button)
    String calendarLabel;
    @BindString(R.string.schedules_activity_text_time)
    String calendarTitle;
    @BindString(R.string.schedules_activity_text_time_for_now)
    String calendarTitleForNow;
    /**
     * Format string taking the bare direction name, used as the direction heading's content
     * description.
     */
    @BindString(R.string.schedule_fragment_accessibility_direction_text)
    String directionDescription;
    /**
     * Format string taking two values: the shown time text, or calendarLabel, and the
     * accessibility button text.
     */
    @BindString(R.string.schedules_activity_accessibility_text_time)
    String timeDescription;
    /**
     * Title and details shown in the no-solution panel by showScheduleErrorMessage when the status
     * is NO_SOLUTION.
     */
    @BindString(R.string.schedule_fragment_no_schedule_for_this_direction)
    String noScheduleErrorMessage;
    @BindString(R.string.schedule_fragment_no_schedule_for_this_direction_message)
    String noScheduleErrorMessageDetails;

    @BindView(R.id.schedule_fragment__line_direction_name)
    TextView                                        directionName;

    @BindView(R.id.schedule_fragment_variant_line_name_list)
    RecyclerView                                    variantLineNameList;

    @BindView(R.id.schedule_fragment__title)
    TextView                                        timeSelectorTitle;

    @BindView(R.id.schedule_fragment__time_selector)
    TextView                                        timeSelector;

    @BindView(R.id.schedule_fragment_stop_hour_list)
    RecyclerView                                    stopHourList;

    @BindView(R.id.schedule_fragment_restriction_text)
    TextView                                        restrictionHourStopText;

    @BindView(R.id.schedule_fragment_date_time_container)
    LinearLayout                                    dateSelectorContainer;

    @BindView(R.id.schedule_fragment_global_restriction_container)
    LinearLayout                                    restrictionContainer;

    @BindView(R.id.schedule_fragment_calendar_extension_container)
    TextView                                        calendarExtensionContainer;

    @BindView(R.id.schedule_fragment_global_restriction_icon)
    ImageView                                       restrictionGlobalIcon;

    /**
     * These three views are filled only in the NO_SOLUTION case of showScheduleErrorMessage.
     */
    @BindView(R.id.web_request_no_solution_texte_to_display)
    TextView                                        noSolutionMessageTitle;

    @BindView(R.id.web_request_no_solution_message_to_display)
    TextView                                        noSolutionMessageDetails;

    @BindView(R.id.web_request_no_solution_iconn_to_display)
    ImageView                                       noSolutionIcon;

    /**
     * Last error shown, or the one from the arguments; saved in onSaveInstanceState so a recreated
     * fragment shows the error again unless its status is SUCCESS.
     */
    private StopHourErrorModel                      stopHourErrorModel;

    /**
     * Null marker: while stopScheduleAdapter still equals it, showStopLine knows the hour adapter
     * has not been created yet.
     */
    private static final StopScheduleAdapter        placeholderAdapter = null;
    private StopScheduleAdapter                     stopScheduleAdapter = placeholderAdapter;

    /**
     * The model goes under STOP_LINE_MODEL, the key onActivityCreated reads, and STOP_ERROR_MODEL
     * stays unset, so the fragment takes the stop-line branch.
     */
    public static Fragment newInstance(StopLineViewModel stopLineModel)
    {
        ScheduleFragment fragment = new ScheduleFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("STOP_LINE_MODEL", stopLineModel);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Runs from onCreateView right after binding, so it may touch bound views and bound resources
     * but not injected fields.
     */
    private void setupViews()
    {
        variantLineNameList.setHasFixedSize(false);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        // 1 is the flexbox wrap mode, so variant names flow onto extra rows instead of staying on
        // one row.
        layoutManager.setFlexWrap(1);
        variantLineNameList.setLayoutManager(layoutManager);

        stopHourList.setHasFixedSize(false);
        stopHourList.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));

        // Default spoken text before any trip time is shown, the same text showTripTime sets in
        // now mode.
        dateSelectorContainer.setContentDescription(String.format(timeDescription, calendarLabel, getString(R.string.schedule_fragment_accessibility_button_text)));
    }

    private void bindViews(View view)
    {
        // View injection
        ButterKnife.bind(this, view);
    }

    /**
     * Now mode shows calendarLabel in the now colour; otherwise it shows the date string, a space
     * and the hour string in the normal colour. In both cases the container's spoken text repeats
     * what is shown.
     */
    private void showTripTime(TripTimeSelectorViewModel viewModel)
    {
        timeSelectorTitle.setText(viewModel.isNowMode() ? calendarTitleForNow : calendarTitle);

        if(viewModel.isNowMode())
        {
            timeSelector.setText(calendarLabel);
            dateSelectorContainer.setContentDescription(String.format(timeDescription, calendarLabel, getString(R.string.schedule_fragment_accessibility_button_text)));
            timeSelector.setTextColor(colorProvider.getColor(R.color.generated__schedule_fragment__time_selector_now_mode__text_color));
        }
        else
        {
            String testTripDateFromCalendar = viewModel.getTripDate();
            String scheduleText = testTripDateFromCalendar + " " + viewModel.getTripHour();
            timeSelector.setText(scheduleText);
            dateSelectorContainer.setContentDescription(String.format(timeDescription, scheduleText, getString(R.string.schedule_fragment_accessibility_button_text)));
            timeSelector.setTextColor(colorProvider.getColor(R.color.generated__schedule_fragment__time_selector__text_color));
        }
    }

    /**
     * The restriction type decides the container's visibility, then supplies the text and small
     * icon. This runs for NONE too, so every type has to return valid resources here.
     */
    private void showRestriction(RestrictionDrawableType restrictionState)
    {
        restrictionState.applyVisibility(restrictionContainer);

        restrictionHourStopText.setText(getString(restrictionState.getTextRes()));

        restrictionGlobalIcon.setImageResource(restrictionState.getSmallIconRes());

        restrictionHourStopText.setContentDescription(getString(restrictionState.getTextRes()));
    }

    /**
     * onActivityCreated finds STOP_ERROR_MODEL, passes its direction to the presenter and shows
     * the error instead of handing over a stop line.
     */
    public static Fragment newErrorInstance(StopHourErrorModel stopHourErrorModel)
    {
        ScheduleFragment fragment = new ScheduleFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("STOP_ERROR_MODEL", stopHourErrorModel);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Hides every state of the request controller; runs on creation and again after the controller
     * reports a visual update.
     */
    private void resetWebRequestView()
    {
        // @notify WEB REQUEST
        webRequestVisualController.hideAll();
    }

    /**
     * The variant adapter is rebuilt with this fragment as its selection callback, which is how
     * taps reach onLineVariantSelected.
     */
    private void setupVariantList(StopLineViewModel stopLineViewModel)
    {
        lineVariantNameAdapter = adapterFactory.createLineVariantNameAdapter(getActivity(), this, stopLineViewModel.getLineVariantViewModelList());

        variantLineNameList.setAdapter(lineVariantNameAdapter);
        // Hidden only when there is exactly one variant; zero, two or more variants keep the list
        // visible.
        variantLineNameList.setVisibility(stopLineViewModel.getLineVariantViewModelList().size() == 1 ? View.GONE : View.VISIBLE);

        StopScheduleScrollListener stopScheduleScrollListener = clickListenerFactory.createStopScheduleScrollListener(scheduleCallback);

        stopHourList.addOnScrollListener(stopScheduleScrollListener);
    }

    @Override
    public void bindViewModel(Bindable bindable)
    {
        // The cast throws ClassCastException for any Bindable other than a StopLineViewModel.
        StopLineViewModel stopLineViewModel = (StopLineViewModel) bindable;

        showStopLine(stopLineViewModel);
    }

    @Override
    public void onLineVariantSelected(LineVariantViewModel lineVariantViewModel)
    {
        // Passes the tapped variant together with every variant the current adapter holds.
        scheduleFragmentPresenter.selectVariant(lineVariantViewModel, lineVariantNameAdapter.getVariants());
    }

    @Override
    public void showScheduleErrorMessage(StopHourErrorModel stopHourErrorModel)
    {
        // Kept so onSaveInstanceState stores the error currently on screen.
        this.stopHourErrorModel = stopHourErrorModel;
        showTripTime(stopHourErrorModel.getTripTimeSelectorViewModel());

        // Hour list hidden while the error shows; showStopLine makes it visible again.
        stopHourList.setVisibility(View.GONE);

        // The DEFAULT model skips the direction heading and goes straight to the server error.
        if(this.stopHourErrorModel.equals(StopHourErrorModel.DEFAULT))
        {
            // @notify WEB REQUEST
            webRequestVisualController.showServerError();
        }
        else
        {
            // Unlike showStopLine, the heading here shows the bare name without the toward prefix.
            directionName.setText(stopHourErrorModel.getLineDirectionViewModel().getName());
            directionName.setContentDescription(String.format(directionDescription, stopHourErrorModel.getLineDirectionViewModel().getName()));
            // NETWORK_ISSUE shows the no-connection state. NO_SOLUTION shows the no-solution panel
            // with the no-schedule text and schedule icon. Every other status, SUCCESS included,
            // falls back to the server error.
            switch(stopHourErrorModel.getStatusCodeType())
            {
                case NETWORK_ISSUE:
                    // @notify WEB REQUEST
                    webRequestVisualController.showNoConnection();
                    break;
                case NO_SOLUTION:
                    webRequestVisualController.showNoSolution();
                    noSolutionMessageTitle.setText(noScheduleErrorMessage);
                    noSolutionMessageDetails.setText(noScheduleErrorMessageDetails);
                    noSolutionMessageDetails.setVisibility(View.VISIBLE);
                    noSolutionIcon.setImageResource(R.drawable.generated__ic_schedules_48dp);
                    break;
                default:
                    // @notify WEB REQUEST
                    webRequestVisualController.showServerError();
                    break;
            }
        }
    }

    /**
     * Fills the heading with the toward prefix, the restriction banner, extension notice, trip
     * time, variant list and hour list; the hour adapter is made once and afterwards only
     * refreshed with new data.
     */
    public void showStopLine(StopLineViewModel stopLineViewModel)
    {
        RestrictionDrawableType globalRestrictionDrawableType = stopLineViewModel.getGlobalRestrictionDrawableType();

        //add stopLine
        String directionText = getResources().getString(R.string.direction_prefix_toward) + " " + stopLineViewModel.getLineDirectionViewModel().getName();
        directionName.setText(directionText);
        directionName.setContentDescription(String.format(directionDescription, stopLineViewModel.getLineDirectionViewModel().getName()));

        showRestriction(globalRestrictionDrawableType);

        // The extension notice appears only when the model reports an extended date.
        calendarExtensionContainer.setVisibility(stopLineViewModel.isDateExtended() ? View.VISIBLE : View.GONE);

        // Any global restriction other than NONE expands the hour adapter: a restriction present
        // gives expanded true, NONE gives false.
        boolean doesLineOrStopNeedToBeShown = (globalRestrictionDrawableType != RestrictionDrawableType.NONE);

        // @session: Sets trip time selector (Title + Date and Time selector).
        showTripTime(stopLineViewModel.getTripTimeSelectorViewModel());

        // @session Sets up the Line variant selector
        setupVariantList(stopLineViewModel);

        // The first call finds the null placeholder and creates and attaches the adapter; later
        // calls reuse that same adapter.
        if(stopScheduleAdapter == placeholderAdapter)
        {
            stopScheduleAdapter = adapterFactory.createStopScheduleAdapter(getActivity());
            stopHourList.setAdapter(stopScheduleAdapter);
        }

        stopScheduleAdapter.setExpanded(doesLineOrStopNeedToBeShown);
        stopScheduleAdapter.setData(stopLineViewModel.getStopLineItemViewModelList(), stopLineViewModel.getLineVariantViewModelList());

        // Undoes the GONE set by showScheduleErrorMessage when stop data arrives after an error.
        stopHourList.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the request controller, which received this fragment through setCallback; the host
     * hears the schedule closed before the controller's views are hidden.
     */
    @Override
    public void onRequestVisualUpdated()
    {
        scheduleCallback.onScheduleClosed();

        resetWebRequestView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Injection happens here rather than in onCreateView, so injected fields are null until
        // this line.
        ActivityComponent component = getComponent(ActivityComponent.class);
        component.inject(this);

        // Each factory sets only one of the two keys, so the other read gives null; getArguments
        // must be non-null, which holds only for fragments built by those factories.
        stopLineModel = (StopLineViewModel) getArguments().getParcelable("STOP_LINE_MODEL");
        stopHourErrorModel = (StopHourErrorModel) getArguments().getParcelable("STOP_ERROR_MODEL");

        // Presenter and controller are linked before any display call below, since
        // showScheduleErrorMessage uses the controller.
        scheduleFragmentPresenter.setView(this);
        // getView is non-null here because onCreateView has already returned the inflated view.
        webRequestVisualController.attachView(getView());
        webRequestVisualController.setCallback(this);

        resetWebRequestView();

        // Restore the presenter's state.
        if(savedInstanceState != null)
        {
            StopLineViewModel restoredStopLine = savedInstanceState.getParcelable("SAVE_STOP_LINE_MODEL_DATA");
            StopHourErrorModel restoredStopErrorModel = savedInstanceState.getParcelable("SAVE_STOP_LINE_ERROR_MODEL_DATA");
            // A saved error wins only when it exists and its status is not SUCCESS; otherwise the
            // presenter gets whatever stop line was saved.
            if(restoredStopErrorModel != null && restoredStopErrorModel.getStatusCodeType() != StatusCodeType.SUCCESS)
            {
                showScheduleErrorMessage(restoredStopErrorModel);
            }
            else
            {
                scheduleFragmentPresenter.setStopLine(restoredStopLine);
            }
        }
        else
        {
            if(stopHourErrorModel != null)
            {
                // The presenter receives the error's direction before the error is shown.
                scheduleFragmentPresenter.setDirection(stopHourErrorModel.getLineDirectionViewModel());
                showScheduleErrorMessage(stopHourErrorModel);
            }
            else
            {
                scheduleFragmentPresenter.setStopLine(stopLineModel);
            }
        }
    }

    /**
     * The click listener for this method is attached during view binding and is debounced there.
     */
    @OnClick(R.id.schedule_fragment_date_time_container)
    public void onCalendarButtonClick()
    {
        scheduleCallback.onPlayServicesDialogCancelled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        bindViews(view);

        FragmentActivity activity = getActivity();
        // The host must implement ScheduleFragmentCallback; any other host fails here with a
        // RuntimeException before the view is returned.
        if(activity instanceof ScheduleFragmentCallback)
        {
            scheduleCallback = (ScheduleFragmentCallback) activity;
        }
        else
        {
            throw new RuntimeException("Parent Activity of ScheduleFragment must implement ScheduleFragmentCallback");
        }

        setupViews();

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with register in onResume, so the presenter is registered only while the fragment
        // is resumed.
        scheduleFragmentPresenter.unregister();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        scheduleFragmentPresenter.register();
        // Tells the host which schedule fragment is current each time one resumes.
        scheduleCallback.onScheduleFragmentChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);
        // Keys must match those read in onActivityCreated; the presenter's stop line is stored
        // rather than the argument, so the restored screen uses the presenter's current stop line.
        state.putParcelable("SAVE_STOP_LINE_MODEL_DATA", scheduleFragmentPresenter.getStopLine());
        state.putParcelable("SAVE_STOP_LINE_ERROR_MODEL_DATA", stopHourErrorModel);
    }
}
