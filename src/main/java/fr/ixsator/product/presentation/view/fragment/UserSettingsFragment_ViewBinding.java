/*
 * Connects a UserSettingsFragment to its inflated settings layout. The constructor finds every
 * required view, assigns it into the fragment's fields and attaches listeners that call the
 * fragment's handlers. Views with listeners are also kept in this object's own fields, so their
 * listeners can be removed after the fragment's references are gone. A view lookup fails at bind
 * time if the layout lacks the id or gives it another type, and unbind may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Binds the settings layout. Five switches report checked changes, and the two hint texts report
 * clicks.
 */
public class UserSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private fr.ixsator.product.presentation.view.fragment.UserSettingsFragment target;

  /**
   * Each saved view field pairs with one listener set in the constructor and removed in unbind, so
   * a new handler needs a field here plus both of those steps.
   */
  private View plannedTripsSwitchView;

  private View plannedTripsServerSwitchView;

  private View myFavouritesSwitchView;

  private View generalInformationSwitchView;

  private View emailNotificationSwitchView;

  private View serviceUpdateHintView;

  private View notificationHintView;

  /**
   * Listeners attached here fire on every later change of switch state, including changes made in
   * code; the fragment ignores these until its view model has been rendered once.
   */
  public UserSettingsFragment_ViewBinding(final fr.ixsator.product.presentation.view.fragment.UserSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so it can be cast to SwitchCompat for the fragment and also stored
    // untyped for unbind.
    view = Utils.findRequiredView(source, R.id.user_settings_active_planned_trips_notifications_on_steps, "field 'plannedTripsSwitchNotification' and method 'onSendNotificationsStepsChecked'");
    target.plannedTripsSwitchNotification = Utils.castView(view, R.id.user_settings_active_planned_trips_notifications_on_steps, "field 'plannedTripsSwitchNotification'", SwitchCompat.class);
    // The cast to CompoundButton is needed because setOnCheckedChangeListener is declared there,
    // not on View, and SwitchCompat is a CompoundButton subclass. These change listeners are not
    // debounced, so every state change reaches the fragment.
    plannedTripsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSendNotificationsStepsChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_settings_active_planned_trips_notifications_server, "field 'plannedTripsSwitchServerNotification' and method 'onSendServerNotificationsChecked'");
    target.plannedTripsSwitchServerNotification = Utils.castView(view, R.id.user_settings_active_planned_trips_notifications_server, "field 'plannedTripsSwitchServerNotification'", SwitchCompat.class);
    plannedTripsServerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSendServerNotificationsChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_settings_active_my_favourites_notifications, "field 'myFavouritesSwitchNotification' and method 'onMyFavouritesNotificationsChecked'");
    target.myFavouritesSwitchNotification = Utils.castView(view, R.id.user_settings_active_my_favourites_notifications, "field 'myFavouritesSwitchNotification'", SwitchCompat.class);
    myFavouritesSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMyFavouritesNotificationsChecked(isChecked);
      }
    });
    // This switch gets no listener, so it is found and typed in one call and not kept in a view
    // field; unbind only nulls the fragment's reference to it.
    target.serviceUpdateSwitchNotification = Utils.findRequiredViewAsType(source, R.id.user_settings_active_all_service_updates, "field 'serviceUpdateSwitchNotification'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.user_settings_active_general_notifications, "field 'generalInformationSwitchNotification' and method 'onGeneralInformationNotificationsChecked'");
    target.generalInformationSwitchNotification = Utils.castView(view, R.id.user_settings_active_general_notifications, "field 'generalInformationSwitchNotification'", SwitchCompat.class);
    generalInformationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGeneralInformationNotificationsChecked(isChecked);
      }
    });
    // The by-email switch is assigned to serviceUpdateSwitchEmailNotification but routed to
    // onEmailNotificationsChecked; the field and handler names differ, and the id is what ties
    // them together.
    view = Utils.findRequiredView(source, R.id.user_settings_active_planned_trips_notifications_by_email, "field 'serviceUpdateSwitchEmailNotification' and method 'onEmailNotificationsChecked'");
    target.serviceUpdateSwitchEmailNotification = Utils.castView(view, R.id.user_settings_active_planned_trips_notifications_by_email, "field 'serviceUpdateSwitchEmailNotification'", SwitchCompat.class);
    emailNotificationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onEmailNotificationsChecked(isChecked);
      }
    });
    target.notificationCategory = Utils.findRequiredViewAsType(source, R.id.user_settings_notification_category, "field 'notificationCategory'", LinearLayout.class);
    target.notificationOnSavedTrips = Utils.findRequiredViewAsType(source, R.id.user_settings_notification_on_saved_trips, "field 'notificationOnSavedTrips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_settings_service_update_hint, "field 'serviceUpdateHint' and method 'onServiceUpdateHintClicked'");
    target.serviceUpdateHint = Utils.castView(view, R.id.user_settings_service_update_hint, "field 'serviceUpdateHint'", TextView.class);
    serviceUpdateHintView = view;
    // Hint taps go through DebouncingOnClickListener, which drops further taps until its posted
    // re-enable runs, so a quick double tap on the link opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceUpdateHintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_settings_notification_hint, "field 'notificationHint' and method 'onNotificationHintClicked'");
    target.notificationHint = Utils.castView(view, R.id.user_settings_notification_hint, "field 'notificationHint'", TextView.class);
    notificationHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationHintClicked();
      }
    });
  }

  @Override
  public void unbind() {
    fr.ixsator.product.presentation.view.fragment.UserSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten fragment fields bound in the constructor, including
    // serviceUpdateSwitchNotification, which has no saved view here.
    target.plannedTripsSwitchNotification = null;
    target.plannedTripsSwitchServerNotification = null;
    target.myFavouritesSwitchNotification = null;
    target.serviceUpdateSwitchNotification = null;
    target.generalInformationSwitchNotification = null;
    target.serviceUpdateSwitchEmailNotification = null;
    target.notificationCategory = null;
    target.notificationOnSavedTrips = null;
    target.serviceUpdateHint = null;
    target.notificationHint = null;

    ((CompoundButton) plannedTripsSwitchView).setOnCheckedChangeListener(null);
    plannedTripsSwitchView = null;
    ((CompoundButton) plannedTripsServerSwitchView).setOnCheckedChangeListener(null);
    plannedTripsServerSwitchView = null;
    ((CompoundButton) myFavouritesSwitchView).setOnCheckedChangeListener(null);
    myFavouritesSwitchView = null;
    ((CompoundButton) generalInformationSwitchView).setOnCheckedChangeListener(null);
    generalInformationSwitchView = null;
    ((CompoundButton) emailNotificationSwitchView).setOnCheckedChangeListener(null);
    emailNotificationSwitchView = null;
    // Clearing each listener removes the anonymous object that holds the fragment, so the view no
    // longer keeps the fragment reachable once it is detached.
    serviceUpdateHintView.setOnClickListener(null);
    serviceUpdateHintView = null;
    notificationHintView.setOnClickListener(null);
    notificationHintView = null;
  }
}
