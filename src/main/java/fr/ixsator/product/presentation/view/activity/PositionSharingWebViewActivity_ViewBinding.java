/*
 * Connects a PositionSharingWebViewActivity to its layout's views and releases them. The
 * constructor stores seven views, found by id in target, in the activity's fields. It gives the
 * no-connection and retry buttons listeners that call onGoToConnectionSettingClicked and
 * retryUseCase. unbind nulls those fields, detaches both listeners and then unbinds the base
 * class; it may run only once.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PositionSharingWebViewActivity_ViewBinding extends BaseActivity_ViewBinding
{
   private PositionSharingWebViewActivity activity;
   
   /**
    * Kept so unbind can detach the two click listeners; the activity has no fields for these
    * buttons.
    */
   private View noConnectionButtonView;
   private View retryButtonView;
   
   public PositionSharingWebViewActivity_ViewBinding(final PositionSharingWebViewActivity activity,
      View target)
   {
      super(activity, target);
      
      this.activity = activity;
      
      // Each lookup throws an IllegalStateException if the id is missing from target or the view
      // has the wrong type.
      activity.toolbar = Utils
         .findRequiredViewAsType(target, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
      
      activity.fullScreenLoadingView = Utils
         .findRequiredView(target, R.id.generic_web_view__loading_view, "field 'fullScreenLoadingView'");
      
      activity.webView = Utils
         .findRequiredViewAsType(target, R.id.generic_web_view__content, "field 'webView'", WebView.class);
      
      activity.noConnectionContainer = Utils
         .findRequiredViewAsType(target, R.id.generic_web_view_on_no_connection, "field 'noConnectionContainer'", LinearLayout.class);
      
      activity.arrivalTimeLayout = Utils
         .findRequiredView(target, R.id.activity__share_position_arrival_time_layout, "field 'arrivalTimeLayout'");
      
      activity.realtimeIcon = Utils
         .findRequiredView(target, R.id.activity__share_position_realtime_icon, "field 'realtimeIcon'");
      
      activity.arrivalTime = Utils
         .findRequiredViewAsType(target, R.id.activity__share_position_arrival_time, "field 'arrivalTime'", TextView.class);
      
      View view;
      
      // The message names only the method because this button is bound to no activity field.
      view = Utils
         .findRequiredView(target, R.id.web_request_no_connection, "method 'onGoToConnectionSettingClicked'");
      noConnectionButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.onGoToConnectionSettingClicked();
         }
      });
      
      view = Utils
         .findRequiredView(target, R.id.web_request_retry, "method 'retryUseCase'");
      retryButtonView = view;
      // Taps arriving before the debouncing listener re-enables itself are dropped, so one double
      // tap cannot run retryUseCase twice.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            activity.retryUseCase();
         }
      });
   }
   
   @Override
   public void unbind()
   {
      PositionSharingWebViewActivity activity = this.activity;
      // A second unbind finds activity already null and throws.
      if(activity == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.activity = null;
      
      activity.toolbar = null;
      activity.fullScreenLoadingView = null;
      activity.webView = null;
      activity.noConnectionContainer = null;
      activity.arrivalTimeLayout = null;
      activity.realtimeIcon = null;
      activity.arrivalTime = null;
      
      // Removing the listeners stops taps from reaching the activity after unbinding.
      noConnectionButtonView.setOnClickListener(null);
      noConnectionButtonView = null;
      retryButtonView.setOnClickListener(null);
      retryButtonView = null;
      
      super.unbind();
   }
}
