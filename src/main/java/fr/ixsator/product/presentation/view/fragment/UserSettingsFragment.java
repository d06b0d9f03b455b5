/*
 * Shows notification settings as switches plus two tappable hint texts, and forwards the user's
 * changes to an injected presenter. Layout inflation and view binding happen in onCreateView, and
 * injection and presenter attachment in onActivityCreated. Each onResume then asks the presenter
 * to reload settings, and the switches are set when the presenter calls bindViewModel. Switch
 * changes arrive through the onXChecked handlers and reach the presenter only after the first
 * bindViewModel. The presenter's onStop is called on every pause and again on destroy.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;
import fr.ixsator.product.presentation.presenter.UserSettingsFragmentPresenter;
import fr.ixsator.product.presentation.view.UserSettingsFragmentView;

import javax.inject.Inject;

public class UserSettingsFragment extends BaseFragment implements UserSettingsFragmentView<UserSettingsFragmentViewModel> {

	@BindView(R.id.user_settings_active_planned_trips_notifications_on_steps)
	SwitchCompat plannedTripsSwitchNotification;
	@BindView(R.id.user_settings_active_planned_trips_notifications_server)
	SwitchCompat plannedTripsSwitchServerNotification;
	@BindView(R.id.user_settings_active_my_favourites_notifications)
	SwitchCompat myFavouritesSwitchNotification;
	/**
	 * This switch is bound but neither set by bindViewModel nor given a change handler in this
	 * class.
	 */
	@BindView(R.id.user_settings_active_all_service_updates)
	SwitchCompat serviceUpdateSwitchNotification;
	@BindView(R.id.user_settings_active_general_notifications)
	SwitchCompat generalInformationSwitchNotification;
	/**
	 * Despite its name, this field holds the by-email planned trips switch, and
	 * onEmailNotificationsChecked handles it.
	 */
	@BindView(R.id.user_settings_active_planned_trips_notifications_by_email)
	SwitchCompat serviceUpdateSwitchEmailNotification;
	@BindView(R.id.user_settings_notification_category)
	LinearLayout notificationCategory;
	@BindView(R.id.user_settings_notification_on_saved_trips)
	LinearLayout notificationOnSavedTrips;
	@BindView(R.id.user_settings_service_update_hint)
	TextView serviceUpdateHint;
    @BindView(R.id.user_settings_notification_hint)
    TextView notificationHint;

	@Inject
	UserSettingsFragmentPresenter presenter;

	@Inject
	Navigator navigator;

	// Switch callbacks are ignored until the view model has been rendered once.
	boolean modelLoaded = false;


	// Underlines and colors the text from the first occurrence of spanText to the end.
	private void applyLinkSpan(TextView textView, String text, String spanText) {
		SpannableString spannable = new SpannableString(text);
		// spanText must occur in text: if it does not, indexOf returns -1 and setSpan throws for
		// the negative start. Only the first match counts, so if spanText also appears earlier,
		// for example inside the app name, the styling starts there. Example: text "Turn on alerts
		// here" with spanText "here" gives offset 15 and styles characters 15 to 19.
		int linkStartOffset = text.indexOf(spanText);

		// Both spans share one range, so the underline and the color cover exactly the same
		// characters; SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from growing over text inserted
		// at either edge.
		spannable.setSpan(new UnderlineSpan(), linkStartOffset, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.generated__fragment_user_settings__hint_link_color)),
				linkStartOffset, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(spannable);
	}

	/**
	 * Arguments are an empty Bundle, and nothing in this class reads them.
	 */
	public static UserSettingsFragment newInstance() {
		UserSettingsFragment fragment = new UserSettingsFragment();

		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	private void bindHints() {
		// The notification format takes two arguments in order, app name then link text, while the
		// service update format takes only the link text. The same link string is passed to both
		// the format and applyLinkSpan, which is what lets the span find it in the formatted
		// result.
		String notificationAppName = getString(R.string.app_name);
		String notificationHintLinkText = getString(R.string.user_account__notification_hint_end);
		String notificationHintText = String.format(getString(
				R.string.user_account__notification_hint_base),
				notificationAppName,
				notificationHintLinkText);
		applyLinkSpan(notificationHint, notificationHintText, notificationHintLinkText);

		String serviceUpdateHintLinkText = getString(R.string.user_account__service_update_hint_end);
		String serviceUpdateHintText = String.format(getString(
				R.string.user_account__service_update_hint_base),
				serviceUpdateHintLinkText);
		applyLinkSpan(serviceUpdateHint, serviceUpdateHintText, serviceUpdateHintLinkText);
	}

	@Override
	public void hideSavedTripsNotification() {
		notificationOnSavedTrips.setVisibility(View.GONE);
	}

	@Override
	public void bindViewModel(UserSettingsFragmentViewModel viewModel) {
		// Each setChecked fires that switch's change listener. On the first call modelLoaded is
		// still false, so these echoes are not sent back to the presenter, and for that reason the
		// flag is set only after all five switches are updated.
		plannedTripsSwitchNotification.setChecked(viewModel.isMyTripsChecked());
		myFavouritesSwitchNotification.setChecked(viewModel.isMyFavoritesChecked());
		plannedTripsSwitchServerNotification.setChecked(viewModel.isServerNotificationsTripsChecked());
		serviceUpdateSwitchEmailNotification.setChecked(viewModel.isEmailNotificationsTripsChecked());
		generalInformationSwitchNotification.setChecked(viewModel.isGeneralInformationChecked());
		modelLoaded = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection happens here, after onCreateView, so presenter and navigator are still null
		// while the view is being created; onCreateView and bindHints must not use them.
		ActivityComponent activityComponent = getComponent(ActivityComponent.class);
		activityComponent.inject(this);

		// The presenter gets this view before onResume calls reloadSettings, because
		// onActivityCreated runs earlier in the lifecycle.
		presenter.setView(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_user_settings, container, false);

		// Binding must come before bindHints, which writes into the bound hint TextViews.
		ButterKnife.bind(this, view);

		bindHints();

		return view;
	}

	@Override
	public void onDestroy() {
		// onStop is also called from onPause, so on destroy the presenter receives it a second
		// time.
		presenter.onStop();
		super.onDestroy();
	}

	@OnCheckedChanged(R.id.user_settings_active_planned_trips_notifications_by_email)
	public void onEmailNotificationsChecked(boolean checked) {
		// Same guard in all five switch handlers: a change is forwarded only after bindViewModel
		// has rendered a model at least once.
		if (modelLoaded) {
			presenter.setEmailNotification(checked);
		}
	}

    @OnClick(R.id.user_settings_notification_hint)
    public void onNotificationHintClicked() {
        Intent intent;
        // ACTION_NOTIFICATION_LISTENER_SETTINGS is used from API 22 (LOLLIPOP_MR1) up, and older
        // devices get the general settings screen. Request code 0 is not handled here, since this
        // class has no onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        startActivityForResult(intent, 0);
    }

	@Override
	public void onPause() {
		presenter.onStop();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, including the return from the settings screen started by
		// onNotificationHintClicked.
		presenter.reloadSettings();
	}

	@OnCheckedChanged(R.id.user_settings_active_planned_trips_notifications_on_steps)
	public void onSendNotificationsStepsChecked(boolean checked) {
		if (modelLoaded) {
			presenter.setMyTripsNotification(checked);
		}
	}

	@OnCheckedChanged(R.id.user_settings_active_planned_trips_notifications_server)
	public void onSendServerNotificationsChecked(boolean checked) {
		if (modelLoaded) {
			presenter.setServerTripNotification(checked);
		}
	}

	@OnCheckedChanged(R.id.user_settings_active_my_favourites_notifications)
	public void onMyFavouritesNotificationsChecked(boolean checked) {
		if (modelLoaded) {
			presenter.setMyFavoriteNotification(checked);
		}
	}

	@OnCheckedChanged(R.id.user_settings_active_general_notifications)
	public void onGeneralInformationNotificationsChecked(boolean checked) {
		if (modelLoaded) {
			presenter.setGeneralInformationNotification(checked);
		}
	}

	@OnClick(R.id.user_settings_service_update_hint)
	public void onServiceUpdateHintClicked() {
		// navigator is set only in onActivityCreated, so this tap relies on injection having
		// already happened; the address comes from HostSetting.url.
		navigator.navigateToGenericWebView(getContext(), HostSetting.url("https://service-updates.example/"));
	}
}
