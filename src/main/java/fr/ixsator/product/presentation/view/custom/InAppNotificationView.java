/*
 * Wraps an inflated notification layout in a clickable RelativeLayout that fades its message and
 * close area in and out, pads its top by the system window inset, and reports attach, detach and
 * layout events to package-level listeners. The constructor inflates the layout into this view,
 * and the child fields are filled in onFinishInflate, so the getters and both animate methods
 * depend on that lookup having run. The nested Behavior lets a CoordinatorLayout swipe the view
 * away.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

/**
 * This layout will contain the message displayed by the
 * {@link InAppNotification}
 */
public class InAppNotificationView extends RelativeLayout {
    private TextView messageTextView;
    private ImageView closeButtonImageView;
    private RelativeLayout closeLayout;
    private ProgressBar progressBar;
    private LinearLayout additionalViewContainer;

    private OnLayoutChangeListener layoutChangeListener;
    private OnAttachStateChangeListener attachStateChangeListener;

    public InAppNotificationView(Context context) {
        this(context, null);
    }

    public InAppNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Setting this view clickable makes it consume taps that would otherwise pass through to views
     * behind it.
     */
    private void initView() {
        setClickable(true);

        LayoutInflater.from(getContext()).inflate(R.layout.in_app_notification_view, this);

        ViewCompat.setAccessibilityLiveRegion(this, IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setImportantForAccessibility(this, IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setFitsSystemWindows(this, true);

        // Only the top padding is replaced, so the other paddings set in the layout are kept. The
        // insets are returned unconsumed, so later listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this,
                new android.support.v4.view.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                        // Apply the top inset as padding
                        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                                view.getPaddingRight(), view.getPaddingBottom());
                        return insets;
                    }
                });
    }

    void animateIn(int delay, int duration) {
        // The alpha is reset before animating so each fade starts from fully transparent, even if
        // an earlier animation stopped partway.
        ViewCompat.setAlpha(messageTextView, 0.0f);
        ViewCompat.animate(messageTextView).alpha(1.0f).setDuration(duration).
                setStartDelay(delay).start();

        // The close area is faded only while it is VISIBLE; when hidden or gone its alpha is left
        // as it was.
        if(closeLayout.getVisibility() == VISIBLE) {
            ViewCompat.setAlpha(closeLayout, 0.0f);
            ViewCompat.animate(closeLayout).alpha(1.0f).setDuration(duration).
                    setStartDelay(delay).start();
        }
    }

    /**
     * Mirrors animateIn with the same delay and duration, fading from fully opaque to transparent.
     */
    void animateOut(int delay, int duration) {
        ViewCompat.setAlpha(messageTextView, 1.0f);
        ViewCompat.animate(messageTextView).alpha(0.0f).setDuration(duration).
                setStartDelay(delay).start();

        if(closeLayout.getVisibility() == VISIBLE) {
            ViewCompat.setAlpha(closeLayout, 1.0f);
            ViewCompat.animate(closeLayout).alpha(0.0f).setDuration(duration).
                    setStartDelay(delay).start();
        }
    }

    /**
     * @return The linear layout for the additional view.
     */
    public LinearLayout getAdditionalViewContainer() {
        return additionalViewContainer;
    }

    /**
     * @return The image view for the close button.
     */
    public ImageView getCloseButtonImageView() {
        return closeButtonImageView;
    }

    /**
     * @return The text view for the message.
     */
    public TextView getMessageTextView() {
        return messageTextView;
    }

    /**
     * @return The ProgressBar
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachStateChangeListener != null) {
            attachStateChangeListener.onViewAttached(this);
        }
        // Asks for insets again on each attach, so the top padding is recomputed for the window
        // the view now belongs to.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachStateChangeListener != null) {
            attachStateChangeListener.onViewDetached(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields stay null if the inflated layout lacks one of these ids, and the casts throw
        // if a view has another type.
        messageTextView = (TextView) findViewById(R.id.in_app_notification_view__message);
        closeButtonImageView = (ImageView) findViewById(
                R.id.in_app_notification_view__close_button);
        closeLayout = (RelativeLayout) findViewById(R.id.in_app_notification_view__close_layout);
        progressBar = (ProgressBar) findViewById(R.id.in_app_notification_view__progress_bar);
        additionalViewContainer = (LinearLayout) findViewById(
                R.id.in_app_notification_view__message_container);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The listener runs after super.onLayout, so the children already hold their final
        // positions when it receives the new bounds.
        super.onLayout(changed, l, t, r, b);
        if (layoutChangeListener != null) {
            layoutChangeListener.onLayoutChanged(this, l, t, r, b);
        }
    }

    void setOnAttachStateChangeListener(
            OnAttachStateChangeListener listener) {
        attachStateChangeListener = listener;
    }

    void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        layoutChangeListener = listener;
    }

    /**
     * Swipe-to-dismiss behavior for the notification view.
     */
    public static final class Behavior extends SwipeDismissBehavior<InAppNotificationView> {
        /**
         * Restricts swipe dismissal to notification views, so other children under the same
         * behavior cannot be swiped away.
         */
        @Override
        public boolean canSwipeDismissView(View child) {
            return child instanceof InAppNotificationView;
        }
    }

    interface OnLayoutChangeListener {
        void onLayoutChanged(View view, int left, int top, int right, int bottom);
    }

    interface OnAttachStateChangeListener {
        public void onViewAttached(View v);

        public void onViewDetached(View v);
    }
}
