/*
 * Connects MenuFragment to its layout: the constructor looks up each view by id in the source
 * tree, casts the typed ones, stores them in the fragment's fields, wires click listeners that
 * forward to the fragment's handler methods and reads three boolean resources. Views carrying a
 * listener are also kept in this object so unbind can detach them later. unbind clears the
 * fragment's view fields and listeners and may be called only once per binding, while the three
 * booleans keep their values.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class MenuFragment_ViewBinding implements Unbinder {

   /**
    * Non-null from construction until unbind, which uses null here to detect a second call.
    */
   private MenuFragment target;

   private View feedbackButtonView;
   private View helpButtonView;
   private View shareButtonView;
   private View rateButtonView;
   private View appLogoView;
   private View tutorialButtonView;
   private View ticketButtonView;

   public MenuFragment_ViewBinding(final MenuFragment target, View source) {
      this.target = target;

      // One local is reused for each view that needs both a field and a listener, so the view is
      // found once and then cast.
      View view;
      // findRequiredView throws, with a message naming the field, when the id is absent, so every
      // id here must exist in whichever layout is bound, including the one inflated on a
      // configuration change.
      target.leftMenuView = Utils.findRequiredView(source, R.id.left_menu__view, "field 'leftMenuView'");
      target.leftMenuBottomPart = Utils.findRequiredView(source, R.id.left_menu__bottom_part, "field 'leftMenuBottomPart'");
      target.leftMenuItems = Utils.findRequiredViewAsType(source, R.id.left_menu__itemm_list, "field 'leftMenuItems'", RecyclerView.class);
      // The description names both the field and the method so an error points at both uses of the
      // id.
      view = Utils.findRequiredView(source, R.id.navigation_view__feedback_button, "field 'feedbackButtonText' and method 'onClickOnFeedbackButton'");
      target.feedbackButtonText = Utils.castView(view, R.id.navigation_view__feedback_button, "field 'feedbackButtonText'", TextView.class);
      feedbackButtonView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the
      // handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickOnFeedbackButton();
         }
      });

      view = Utils.findRequiredView(source, R.id.navigation_view__help_button, "field 'helpButtonText' and method 'onClickOnHelpButton'");
      target.helpButtonText = Utils.castView(view, R.id.navigation_view__help_button, "field 'helpButtonText'", TextView.class);
      helpButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickOnHelpButton();
         }
      });

      view = Utils.findRequiredView(source, R.id.navigation_view__share_button, "field 'shareButton' and method 'onClickOnShareButton'");
      target.shareButton = Utils.castView(view, R.id.navigation_view__share_button, "field 'shareButton'", TextView.class);
      shareButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickOnShareButton();
         }
      });

      view = Utils.findRequiredView(source, R.id.navigation_view__rate_button, "field 'rateButton' and method 'onClickOnRateButton'");
      target.rateButton = Utils.castView(view, R.id.navigation_view__rate_button, "field 'rateButton'", TextView.class);
      rateButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickOnRateButton();
         }
      });

      target.actionButtonContainer = Utils.findRequiredView(source, R.id.navigation_view_action_button_container, "field 'actionButtonContainer'");
      target.footer = Utils.findRequiredView(source, R.id.navigation_view__footer, "field 'footer'");
      target.navigationHeader = Utils.findRequiredView(source, R.id.drawer_layout_header, "field 'navigationHeader'");
      target.userConnectedContainer = Utils.findRequiredView(source, R.id.drawer_layout_user_connected_connected, "field 'userConnectedContainer'");
      target.userNotConnectedContainer = Utils.findRequiredView(source, R.id.drawer_layout_user_not_connected_connected, "field 'userNotConnectedContainer'");
      target.userGuestContainer = Utils.findRequiredView(source, R.id.drawer_layout_user_guest_connected, "field 'userGuestContainer'");
      target.mail = Utils.findRequiredViewAsType(source, R.id.drawer_layout_mail, "field 'mail'", TextView.class);
      target.appVersionFooterItem = Utils.findRequiredViewAsType(source, R.id.footer_item__app_version, "field 'appVersionFooterItem'", TextView.class);
      target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
      // The logo, tutorial and ticket views have no fragment field; only this object keeps them,
      // so unbind can reach their listeners.
      view = Utils.findRequiredView(source, R.id.navigation_view__app_logo, "method 'onClickOnTheApplicationLogoInMenu'");
      appLogoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickOnTheApplicationLogoInMenu();
         }
      });

      view = Utils.findRequiredView(source, R.id.navigation_view__tutorial_button, "method 'onClickTutorialButton'");
      tutorialButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickTutorialButton();
         }
      });

      view = Utils.findRequiredView(source, R.id.navigation_view__mticket_button, "method 'onClickTicketButton'");
      ticketButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickTicketButton();
         }
      });

      // The flags come from the source view's context resources, so they follow that context's
      // configuration.
      Context context = source.getContext();
      Resources res = context.getResources();
      target.useFakeBottomSheet = res.getBoolean(R.bool.use_fake_bottom_sheet);
      target.userAccountEnable = res.getBoolean(R.bool.generated__user_account_enable);
      target.displayActionContainer = res.getBoolean(R.bool.generated__display_menu_action_container);
   }

   @Override
   public void unbind() {
      // Copies the target to a local and nulls the field before clearing, so a second call throws
      // instead of clearing again.
      MenuFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.leftMenuView = null;
      target.leftMenuBottomPart = null;
      target.leftMenuItems = null;
      target.feedbackButtonText = null;
      target.helpButtonText = null;
      target.shareButton = null;
      target.rateButton = null;
      target.actionButtonContainer = null;
      target.footer = null;
      target.navigationHeader = null;
      target.userConnectedContainer = null;
      target.userNotConnectedContainer = null;
      target.userGuestContainer = null;
      target.mail = null;
      target.appVersionFooterItem = null;
      target.headerImage = null;

      // Listeners are detached so the old views stop forwarding clicks to the fragment.
      feedbackButtonView.setOnClickListener(null);
      feedbackButtonView = null;
      helpButtonView.setOnClickListener(null);
      helpButtonView = null;
      shareButtonView.setOnClickListener(null);
      shareButtonView = null;
      rateButtonView.setOnClickListener(null);
      rateButtonView = null;
      appLogoView.setOnClickListener(null);
      appLogoView = null;
      tutorialButtonView.setOnClickListener(null);
      tutorialButtonView = null;
      ticketButtonView.setOnClickListener(null);
      ticketButtonView = null;
   }
}
