/*
 * Drives the side navigation menu: it inflates the menu layout, binds its views, tints the bottom
 * buttons on KitKat, fills a RecyclerView through an adapter from AdapterFactory and shows or
 * hides parts according to boolean resources. MenuPresenter pushes state in through bindViewModel,
 * which switches the header between connected, not connected and guest, and hands any airport trip
 * point to the adapter. Calls follow the fragment lifecycle: onCreate checks the parent activity,
 * onCreateView injects fields before initViews uses them, onActivityCreated gives the presenter
 * this view, onResume starts it and onDestroy stops it. The fragment passes itself to the adapter
 * factory, and its ExecuteActionInAppCallback methods forward to the activity's
 * MenuFragmentCallback, while footer buttons lead to the store, help page, share chooser, email
 * composer or ticket app.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.model.MenuViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.presenter.MenuPresenter;
import fr.ixsator.product.presentation.view.MenuView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.NavigationViewListAdapter;
import fr.ixsator.product.presentation.view.callback.ExecuteActionInAppCallback;
import fr.ixsator.product.presentation.view.callback.MenuFragmentCallback;

import javax.inject.Inject;
import javax.inject.Named;

public class MenuFragment extends BaseFragment implements MenuView<MenuViewModel>, ExecuteActionInAppCallback {

  @BindView(R.id.left_menu__view)
  View leftMenuView;

  @BindView(R.id.left_menu__bottom_part)
  View leftMenuBottomPart;

  @BindView(R.id.left_menu__itemm_list)
  RecyclerView leftMenuItems;

  @BindView(R.id.navigation_view__feedback_button)
  TextView feedbackButtonText;

  @BindView(R.id.navigation_view__help_button)
  TextView helpButtonText;

  @BindView(R.id.navigation_view__share_button)
  TextView shareButton;

  @BindView(R.id.navigation_view__rate_button)
  TextView rateButton;

  @BindView(R.id.navigation_view_action_button_container)
  View actionButtonContainer;

  /**
   * Read from a boolean resource when views are bound; initViews shows the action button container
   * only when this is true.
   */
  @BindBool(R.bool.generated__display_menu_action_container)
  boolean displayActionContainer;

  @BindView(R.id.navigation_view__footer)
  View footer;

  @BindView(R.id.drawer_layout_header)
  View navigationHeader;

  @BindView(R.id.drawer_layout_user_connected_connected)
  View userConnectedContainer;

  @BindView(R.id.drawer_layout_user_not_connected_connected)
  View userNotConnectedContainer;

  @BindView(R.id.drawer_layout_user_guest_connected)
  View userGuestContainer;

  @BindView(R.id.drawer_layout_mail)
  TextView mail;

  @BindView(R.id.footer_item__app_version)
  TextView appVersionFooterItem;

  @BindView(R.id.header_image)
  ImageView headerImage;

  /**
   * Read from resources; when false, updateNavigationHeader hides the header and attaches no click
   * listener to it.
   */
  @BindBool(R.bool.generated__user_account_enable)
  boolean userAccountEnable;

  /**
   * When true, initViews hides the app version footer item.
   */
  @BindBool(R.bool.use_fake_bottom_sheet)
  boolean useFakeBottomSheet;

  @Inject MenuPresenter menuPresenter;
  @Inject WidgetSynchronizer widgetSynchronizer;
  @Inject ShareOptionIntentFactory shareOptionIntentFactory;
  @Inject Navigator navigator;
  @Inject ClickListenerFactory clickListenerFactory;
  @Inject ConfigManager configManager;
  @Inject AppSettingsConfiguration appSettingsConfiguration;
  @Inject AdapterFactory adapterFactory;
  /**
   * Prepended to the help URL when the help page opens in the in-app web view.
   */
  @Inject @Named("applicationBaseWebUrlPrefix") String applicationBaseWebUrlPrefix;

  /**
   * Set in onCreate from the parent activity, so it is null before onCreate and every forward to
   * it assumes onCreate has run.
   */
  private MenuFragmentCallback callback;
  private NavigationViewListAdapter navigationAdapter;

  /**
   * Only bindViewModel writes it, and it can go back to null when a later model carries no trip
   * point.
   */
  private TripPointViewModel possibleAirportTripPoint = null;

  /**
   * Binds fields to the given root and configures everything that depends on them; it runs from
   * onCreateView and again from onConfigurationChanged, so each step must work on a fresh view
   * tree. Injection must already be done because the adapter and the header listener use injected
   * fields.
   */
  private void initViews(View view) {
    ButterKnife.bind(this, view);
    leftMenuView.invalidate();
    leftMenuView.requestLayout();

    //Colors for lower buttons, applied manually on KitKat
    tintCompoundDrawables(feedbackButtonText, R.id.bottom_icon_feedback, R.color.generated__menu_fragment__feedback_button__text_color);
    tintCompoundDrawables(helpButtonText, R.id.bottom_icon_help, R.color.generated__menu_fragment__help_button__text_color);
    tintCompoundDrawables(shareButton, R.id.bottom_icon_share, R.color.generated__menu_fragment__share_button__text_color);
    tintCompoundDrawables(rateButton, R.id.bottom_icon_rate, R.color.generated__menu_fragment__rate_button__text_color);

    leftMenuItems.setItemAnimator(new DefaultItemAnimator());
    // possibleAirportTripPoint keeps the last value from bindViewModel, so an adapter rebuilt after a
    // configuration change keeps it. It is null until the first update.
    navigationAdapter = adapterFactory.createNavigationViewListAdapter(getActivity(), this, configManager, possibleAirportTripPoint);
    leftMenuItems.setAdapter(navigationAdapter);
    leftMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    leftMenuItems.setNestedScrollingEnabled(false);

    appVersionFooterItem.setVisibility(useFakeBottomSheet ? View.GONE : View.VISIBLE);

    actionButtonContainer.setVisibility(displayActionContainer? View.VISIBLE : View.GONE);

    updateNavigationHeader();
  }

  /**
   * Tints only on API 19 exactly; on any other level it returns without change. On KitKat each
   * non-null compound drawable is cast to LayerDrawable, so every drawable on these buttons must
   * be one there or the cast throws; the layer with layerId is then tinted with colorRes using
   * SRC_ATOP, which keeps the layer's shape and replaces its color.
   */
  private void tintCompoundDrawables(TextView textView, int layerId, @ColorRes int colorRes) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      //All compound drawables
      for (Drawable drawable : textView.getCompoundDrawables()) {
        if (drawable != null) {
          drawable = ((LayerDrawable) drawable).findDrawableByLayerId(layerId);
          drawablePainter.tintDrawableWithColorRes(drawable, colorRes, PorterDuff.Mode.SRC_ATOP);
        }
      }
    }
  }

  /**
   * Creates the fragment with an empty argument bundle; this class never reads its arguments.
   */
  public static MenuFragment newInstance() {

    Bundle args = new Bundle();
    MenuFragment fragment = new MenuFragment();
    fragment.setArguments(args);

    return fragment;
  }

  private void updateNavigationHeader() {
    if (userAccountEnable) {
      navigationHeader.setVisibility(View.VISIBLE);
      navigationHeader.setOnClickListener(clickListenerFactory.createNavigationHeaderListener(menuPresenter));
    } else {
      navigationHeader.setVisibility(View.GONE);
    }
  }

  @Override public void openSignIn() {
    navigator.navigateToSignIn(getContext());
  }

  // region View impl
  @Override public void bindViewModel(MenuViewModel viewModel) {
    // The guest check below runs after this one and can override it: with displayUser false and
    // displayGuest true, the invite image shows, the connected container is hidden, the
    // not-connected container is shown and then hidden again, and only the guest container stays
    // visible.
    if (viewModel.isDisplayUser()) {
      headerImage.setImageResource(R.drawable.generated__menu_account_connected);
      userConnectedContainer.setVisibility(View.VISIBLE);
      userNotConnectedContainer.setVisibility(View.GONE);
    } else {
      headerImage.setImageResource(R.drawable.generated__menu_account_invite);
      userConnectedContainer.setVisibility(View.GONE);
      userNotConnectedContainer.setVisibility(View.VISIBLE);
    }

    // Stored even when null so the next initViews rebuilds the adapter with the latest value, but
    // the live adapter is only updated for a non-null point and otherwise keeps the one it had.
    possibleAirportTripPoint = viewModel.getPossibleAirportTripPointViewModel();

    if (possibleAirportTripPoint != null) {
      navigationAdapter.setTripPoint(possibleAirportTripPoint);
    }

    if(viewModel.isDisplayGuest()){
      userGuestContainer.setVisibility(View.VISIBLE);
      userNotConnectedContainer.setVisibility(View.GONE);
    }else {
      userGuestContainer.setVisibility(View.GONE);
      // For any non-guest model the email is read from the model's user, whether or not
      // displayUser is true, so getUser() must return a user in that case.
      mail.setText(viewModel.getUser().getEmail());
    }
  }
  // endregion

  // region Navigator
  @Override public void openUserAccount() {
    navigator.navigateToUserAccount(getContext());
  }
  // endregion

  // region ExecuteActionInAppCallback
  @Override public void onActionConfirmed() {
    // Each outcome is forwarded to the activity callback set in onCreate; a declined action
    // reaches the same onMenuItemSelected as the tutorial button.
    callback.onMenuOpened();
  }

  @Override public void onActionDeclined() {
    callback.onMenuItemSelected();
  }

  @Override public void onActionIgnored() {
    callback.onMenuClosed();
  }
  // endregion

  // region Fragment lifecycle
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // From here the presenter holds this view and may call bindViewModel, which touches bound
    // views; onCreateView has already run by this point in the fragment lifecycle.
    menuPresenter.setView(this);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Swaps in a freshly inflated menu layout. inflate with attachToRoot true returns the parent,
    // not the new child, so leftMenuView briefly holds the parent; ButterKnife.bind inside
    // initViews then reassigns it to the child with the left_menu__view id. The new layout must
    // contain every required id or binding fails.
    ViewGroup parent = (ViewGroup) leftMenuView.getParent();
    parent.removeView(leftMenuView);
    leftMenuView = getActivity().getLayoutInflater().inflate(R.layout.left_menu_content, parent, true);
    initViews(leftMenuView);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentActivity activity = getActivity();
    // Fails at creation so the later forwards through callback need no type check.
    if (!(activity instanceof MenuFragmentCallback)) {
      throw new RuntimeException("Parent Activity of MenuFragment must implement MenuFragmentCallback");
    }
    callback = ((MenuFragmentCallback) activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Injection has to come before initViews, which reads adapterFactory, configManager,
    // clickListenerFactory and menuPresenter.
    getComponent(ActivityComponent.class).inject(this);
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_left_menu, container, false);
    initViews(view);
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // stop runs once at destroy while start runs on every resume, so start can be called several
    // times before a single stop.
    menuPresenter.stop();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    menuPresenter.start();
  }
  // endregion

  @OnClick(R.id.navigation_view__rate_button)
  public void onClickOnRateButton(){
    // The app's own package name is handed to the navigator as the store target.
    String packageName = getActivity().getPackageName();
    navigator.openPlayStore(getActivity(),packageName);
  }

  @OnClick(R.id.navigation_view__help_button)
  public void onClickOnHelpButton(){
    if("fr.ixsator.android_v2.alterneo".equals("fr.tadao.adm")){
      navigator.openWebBrowser(getActivity(),appSettingsConfiguration.getHelpUrl());
    }else {
      // The in-app web view receives the injected prefix joined directly to the help URL, with no
      // separator added.
      navigator.navigateToGenericWebView(getActivity(), applicationBaseWebUrlPrefix+appSettingsConfiguration.getHelpUrl());
    }
  }

  @OnClick(R.id.navigation_view__tutorial_button)
  public void onClickTutorialButton(){
    callback.onMenuItemSelected();
  }

  @OnClick(R.id.navigation_view__app_logo)
  public void onClickOnTheApplicationLogoInMenu(){
  }

  @OnClick(R.id.navigation_view__share_button)
  public void onClickOnShareButton() {
    Intent intent = shareOptionIntentFactory.createAppShareIntent();
    // Wrapping in a chooser lets the user pick the target app each time, under the share_via
    // title.
    getActivity().startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
  }

  @OnClick(R.id.navigation_view__feedback_button)
  public void onClickOnFeedbackButton() {
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

    //ACTION_SENDTO will only delegate the action to an email application
    emailIntent.setData(Uri.parse("mailto:"));
    // The recipient goes in EXTRA_EMAIL as a one-element array because that extra takes a String
    // array.
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.optymod_email)});

    String appName = getResources().getString(R.string.app_name);
    // The subject string is formatted with the app name as its argument.
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_us_subject, appName));

    // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
    // devices without an email app; there the click does nothing.
    if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
      startActivity(emailIntent);
    }
  }

  @OnClick(R.id.navigation_view__mticket_button)
  public void onClickTicketButton(){
    // The ticket target comes from a string resource and is passed to navigator.openApp.
    navigator.openApp(getActivity(), getString(R.string.generated__mticket_url));
  }


}
