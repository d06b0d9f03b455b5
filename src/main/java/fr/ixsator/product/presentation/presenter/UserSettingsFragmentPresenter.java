/*
 * Mirrors the stored notification preferences into a settings view model and writes each toggle
 * back. renderSettings reads all seven flags and builds a full model through the builder's init.
 * Each setter first stores its one flag, then asks the builder for an updated model and binds it.
 * The view must be set before rendering or toggling, because every path ends by binding to it.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;
import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilder;
import fr.ixsator.product.presentation.view.UserSettingsFragmentView;

/**
 * presents the settings
 */
public class UserSettingsFragmentPresenter {

	private UserSettingsFragmentView view;
	private final UserNotificationPreferences notificationPreferences;
	private final UserOptionsModelBuilder optionsModelBuilder;

	public UserSettingsFragmentPresenter(UserNotificationPreferences notificationPreferences,
	                                     UserOptionsModelBuilder optionsModelBuilder) {
		this.notificationPreferences = notificationPreferences;
		this.optionsModelBuilder = optionsModelBuilder;
	}

	private void renderSettings() {
		// The flags are read again on every render, so values changed through other setters or
		// screens show up in the next render.
		boolean pushNotification = notificationPreferences.isPushNotificationEnabled();
		boolean myTripsNotification = notificationPreferences.isMyTripsNotificationEnabled();
		boolean serverTripNotification = notificationPreferences.isServerTripNotificationEnabled();
		boolean emailNotification = notificationPreferences.isEmailNotificationEnabled();
		boolean generalInformationNotification = notificationPreferences.isGeneralInformationNotificationEnabled();
		boolean serviceUpdateNotification = notificationPreferences.isServiceUpdateNotificationEnabled();
		boolean myFavoriteNotification = notificationPreferences.isMyFavoriteNotificationEnabled();
		// Arguments are positional and myFavoriteNotification comes before serviceUpdateNotification, unlike the
		// reads above; keep them aligned with init's parameter order.
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.init(pushNotification, myTripsNotification,
				serverTripNotification, emailNotification, generalInformationNotification, myFavoriteNotification, serviceUpdateNotification);
		view.bindViewModel(viewModel);
	}

	/**
	 * Two models are bound in turn: first the one init builds from the stored flags, then the
	 * builder's getModel result, so the view ends up showing the latter.
	 */
	public void reloadSettings() {
		renderSettings();
		view.bindViewModel(optionsModelBuilder.getModel());
	}

	/**
	 * hideSavedTripsNotification runs before the first render, and every setter below needs the view set.
	 */
	public void setView(UserSettingsFragmentView userSettingsView) {
		this.view = userSettingsView;
		this.view.hideSavedTripsNotification();
		renderSettings();
	}

	public void setMyTripsNotification(boolean isChecked) {
		// The preference is stored before the model is rebuilt, so a later renderSettings or
		// reloadSettings reads the new value.
		notificationPreferences.setMyTripsNotificationEnabled(isChecked);
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.onMyTripsChecked(isChecked);
		view.bindViewModel(viewModel);
	}

	public void onStop() {}

	public void setServerTripNotification(boolean isChecked) {
		// Like the other setters, this changes a single flag; the builder's on-method returns the
		// model that is bound, without the other preferences being read again.
		notificationPreferences.setServerTripNotificationEnabled(isChecked);
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.onServerTripNotification(isChecked);
		view.bindViewModel(viewModel);
	}

	public void onResume() {}

	public void setEmailNotification(boolean isEmailChecked) {
		notificationPreferences.setEmailNotificationEnabled(isEmailChecked);
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.onEmailNotification(isEmailChecked);
		view.bindViewModel(viewModel);
	}

	public void setMyFavoriteNotification(boolean isChecked) {
		// Stores the favorites flag read by renderSettings through
		// isMyFavoriteNotificationEnabled; the matching builder method is onMyFavoritesChecked.
		notificationPreferences.setMyFavoriteNotificationEnabled(isChecked);
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.onMyFavoritesChecked(isChecked);
		view.bindViewModel(viewModel);
	}

	public void setGeneralInformationNotification(boolean isChecked) {
		notificationPreferences.setGeneralInformationNotificationEnabled(isChecked);
		UserSettingsFragmentViewModel viewModel = optionsModelBuilder.onGeneralInformationChecked(isChecked);
		view.bindViewModel(viewModel);
	}
}
