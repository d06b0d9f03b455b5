/*
 * Lets the user edit an alert's title, start and end date-times and recurrence days, while the
 * presenter holds the state and this fragment renders it and forwards clicks. onCreateView injects
 * dependencies, binds views, builds the days adapter, registers itself with the presenter and then
 * asks it to load the alert described by the fragment arguments. Date and time pickers open when
 * the presenter calls back, and their results go straight to the presenter through listeners from
 * the feedback factory. Every render goes through bindViewModel, which also decides whether the
 * confirm button is enabled, and saving or closing is reported to the host activity captured in
 * onCreate.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.DateSelectedListener;
import fr.ixsator.product.presentation.infrastructure.listener.TimeSelectedListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.FeedbackListenerFactory;
import fr.ixsator.product.presentation.model.AlertEditorViewModel;
import fr.ixsator.product.presentation.model.Bindable;
import fr.ixsator.product.presentation.model.message.AlertEditorMessage;
import fr.ixsator.product.presentation.presenter.AlertEditorPresenter;
import fr.ixsator.product.presentation.view.AlertEditorView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.DaysAdapter;
import fr.ixsator.product.presentation.view.callback.AlertEditorCallback;
import fr.ixsator.product.presentation.view.callback.DateSelectionCallback;
import fr.ixsator.product.presentation.view.callback.TimeSelectionCallback;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class AlertEditorFragment extends BaseFragment implements AlertEditorView {

    private static final String TAG = AlertEditorFragment.class.getSimpleName();
    /**
     * A null error clears any error indicator that setError had shown on a field.
     */
    private static final CharSequence noError = null;

    /**
     * Keys are prefixed with the class's simple name, giving for example
     * "AlertEditorFragmentBUNDLE__TITLE". The title entry holds a string resource id, not the
     * text, since it is read with getInt and resolved with getString.
     */
    public static final String titleArgumentKey = TAG + "BUNDLE__TITLE";
    public static final String startDateArgumentKey = TAG + "BUNDLE__START_DATE";
    public static final String endDateArgumentKey = TAG + "BUNDLE__END_DATE";
    public static final String recurrenceArgumentKey = TAG + "BUNDLE__RECURRENCE";

    @Inject AdapterFactory adapterFactory;
    @Inject AlertEditorPresenter alertEditorPresenter;
    @Inject FeedbackListenerFactory feedbackListenerFactory;

    @BindView(R.id.alert_editor_fragment__container) RelativeLayout containerLayout;
    @BindView(R.id.alert_editor_fragment__day_list) RecyclerView dayListRecyclerView;
    @BindView(R.id.alert_editor_fragment__start_date) TextView startDateTextView;
    @BindView(R.id.alert_editor_fragment__start_date_label) TextView startDateLabelTextView;
    @BindView(R.id.alert_editor_fragment__end_date) TextView endDateTextView;
    @BindView(R.id.alert_editor_fragment__end_date_label) TextView endDateLabelTextView;
    @BindView(R.id.alert_editor_fragment__title) TextView titleTextView;
    @BindView(R.id.alert_editor_fragment__confirm_button) Button confirmButton;

    private DaysAdapter daysAdapter;
    private AlertEditorCallback alertEditorCallback;

    /**
     * Reads the alert to edit from the arguments and hands it to the presenter. A missing start or
     * end date becomes -1L. With no arguments at all, the default title resource is used, the
     * recurrence is an empty array and endDate keeps its -1L initializer.
     */
    private void initializeFromArguments() {

        String title;
        long startDate;
        long endDate = -1L;
        int[] recurrence;

        Bundle arguments = getArguments();
        if (arguments != null) {
            title = getString(arguments.getInt(titleArgumentKey));
            startDate = arguments.getLong(startDateArgumentKey, -1L);
            endDate = arguments.getLong(endDateArgumentKey, -1L);
            recurrence = arguments.getIntArray(recurrenceArgumentKey);
        } else {
            title = getString(R.string.alert_editor_fragment__title);
            startDate = -1L;
            recurrence = new int[] {};
        }

        alertEditorPresenter.loadAlert(title, startDate, endDate, recurrence);
    }

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Shows or clears the error on one field. On failure the field also takes focus, so when
     * bindViewModel flags both dates, the end field, handled second, ends up focused.
     */
    private void setFieldError(TextView field, AlertEditorMessage fieldErrorMessage) {
        CharSequence errorMessage;

        if (fieldErrorMessage.isSuccess()) {
            errorMessage = noError;
        } else {
            errorMessage = getString(fieldErrorMessage.getMessage());
            field.requestFocus();
        }

        field.setError(errorMessage);
    }

    private void setRecurrenceDays(Set<Integer> recurrenceDaysSelected) {
        daysAdapter.setSelectedDays(recurrenceDaysSelected);
    }

    /**
     * Lays the days out four per row. The adapter must already exist, which holds because
     * onCreateView creates it before calling this.
     */
    private void setupDayList() {
        dayListRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        dayListRecyclerView.setHasFixedSize(false);
        dayListRecyclerView.setAdapter(this.daysAdapter);
    }

    /**
     * Reports the saved alert first and the dismissal second, both to the host activity.
     */
    @Override
    public void notifyAlertSaved(AlertEditorViewModel alertEditorViewModel) {
        alertEditorCallback.onAlertSaved(alertEditorViewModel);
        alertEditorCallback.onEditorDismissed();
    }

    /**
     * Entry point from the generic view contract. Any Bindable passed here must be an
     * AlertEditorViewModel, or the cast throws ClassCastException.
     */
    @Override
    public void bindViewModel(Bindable viewModel) {
        bindViewModel((AlertEditorViewModel) viewModel);
    }

    @Override
    public void showDateTimeSelector(DateTimeSelectionType dateTimeSelectionType,
                                     int currentHour,
                                     int currentMinute) {
        // The presenter itself receives the picked time, so it must implement
        // TimeSelectionCallback. The selection type is passed along with the listener so the
        // presenter gets it back with the result.
        TimeSelectedListener timeSelectedListener =
                feedbackListenerFactory.createTimeSelectedListener((TimeSelectionCallback) this.alertEditorPresenter,
                                  dateTimeSelectionType);

        TimePickerDialog timePickerDialog =
                new TimePickerDialog(getActivity(),
                                     timeSelectedListener,
                                     currentHour,
                                     currentMinute,
                                     DateFormat.is24HourFormat(getActivity()));

        timePickerDialog.show();
    }

    @Override
    public void showDateTimeSelectorWithDay(DateTimeSelectionType dateTimeSelectionType,
                                            int currentYear,
                                            int currentMonth,
                                            int currentDay) {

        // Same routing as the time picker, except that the presenter must implement
        // DateSelectionCallback.
        DateSelectedListener dateSelectedListener =
                feedbackListenerFactory.createDateSelectedListener((DateSelectionCallback) alertEditorPresenter,
                                          dateTimeSelectionType);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                                                                 dateSelectedListener,
                                                                 currentYear,
                                                                 currentMonth,
                                                                 currentDay);

        // Days before today can't be picked. The minimum is the present moment minus one second,
        // so today itself stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Renders the whole model. A null date string means the date is unset: the field shows its
     * hint and its label is deactivated instead of activated.
     */
    public void bindViewModel(AlertEditorViewModel alertEditorViewModel) {

        titleTextView.setText(alertEditorViewModel.getTitle());

        String startDate = alertEditorViewModel.getStartDateAsString();
        String endDate = alertEditorViewModel.getEndDateAsString();

        if (startDate != null) {
            startDateTextView.setText(startDate);
            startDateLabelTextView.setActivated(true);
        } else {
            startDateTextView.setText(R.string.alert_editor_fragment__start_hint);
            startDateLabelTextView.setActivated(false);
        }

        if (endDate != null) {
            endDateTextView.setText(endDate);
            endDateLabelTextView.setActivated(true);
        } else {
            endDateTextView.setText(R.string.alert_editor_fragment__end_hint);
            endDateLabelTextView.setActivated(false);
        }

        setRecurrenceDays(alertEditorViewModel.getRecurrenceDays());

        setFieldError(startDateTextView, alertEditorViewModel.getStartDateTimeMessage());
        setFieldError(endDateTextView, alertEditorViewModel.getEndDateTimeMessage());

        // Confirmation needs both dates set and no time error. For example, a set start date with
        // a null end date gives forbidValidation true, which disables the button.
        boolean forbidValidation = alertEditorViewModel.hasTimeError()
                                   || startDate == null
                                   || endDate == null;

        confirmButton.setEnabled(!forbidValidation);
    }

    @OnClick(R.id.alert_editor_fragment__close_window_icon)
    public void closeFragment() {
        // Dismissal is left entirely to the host activity.
        alertEditorCallback.onEditorDismissed();
    }

    @OnClick(R.id.alert_editor_fragment__confirm_button)
    public void confirmAlertEdition() {
        alertEditorPresenter.updateView();
    }

    @OnClick(R.id.alert_editor_fragment__start_date_layout)
    public void showStartDatePicker() {
        alertEditorPresenter.onStartDateClick();
    }

    @OnClick(R.id.alert_editor_fragment__end_date_layout)
    public void showEndDatePicker() {
        alertEditorPresenter.onEndDateClick();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement AlertEditorCallback. Failing fast here keeps the close
        // and save paths from later running with a null callback.
        FragmentActivity activity = getActivity();
        if (activity instanceof AlertEditorCallback) {
            this.alertEditorCallback = (AlertEditorCallback) activity;
        } else {
            throw new RuntimeException(
                    "Parent Activity of AlertEditorFragment must implement AlertEditorCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment__alert_editor, container, false);

        // Injection must come first because every later step uses the injected fields.
        getComponent(ActivityComponent.class).inject(this);

        bindViews(rootView);

        // The adapter starts with an empty selection, and bindViewModel replaces it with the
        // model's recurrence days.
        this.daysAdapter = adapterFactory.createDaysAdapter(alertEditorPresenter, new HashSet<>());

        // The view is registered and the adapter built before loading, because the presenter may
        // render through bindViewModel during loadAlert, and that needs both the bound views and
        // daysAdapter.
        alertEditorPresenter.setView(this);

        initializeFromArguments();
        setupDayList();

        return rootView;
    }
}
