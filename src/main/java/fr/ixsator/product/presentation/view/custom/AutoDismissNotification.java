/*
 * Shows a notification at the top of the screen that dismisses itself and has a progress bar.
 * AutoDismissNotificationManager decides which notification is visible and when it times out.
 * make() inflates the view for the nearest CoordinatorLayout or content frame, and show() hands
 * managerCallback to the manager. The manager's show, dismiss and progress calls come back through
 * mainHandler, which runs showView, dismissAnimated and updateProgress on the main thread. onShown
 * starts the manager's timer once the view is in place, and onDismissed releases the record so a
 * pending notification can appear.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import fr.ixsator.android_v2.alterneo.R;

public class AutoDismissNotification {

    /**
     * One handler serves all instances. message.obj names the target notification, and arg1
     * carries the dismiss reason or the progress percentage. Unknown codes return false, so the
     * message is not treated as handled.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_SHOW:
                    ((AutoDismissNotification) message.obj).showView();
                    return true;
                case MESSAGE_DISMISS:
                    ((AutoDismissNotification) message.obj).dismissAnimated(message.arg1);
                    return true;
                case MESSAGE_UPDATE_PROGRESS:
                    ((AutoDismissNotification) message.obj).updateProgress(message.arg1);
                    return true;
            }
            return false;
        }
    });

    private static final int MESSAGE_SHOW = 0;
    private static final int MESSAGE_DISMISS = 1;
    private static final int MESSAGE_UPDATE_PROGRESS = 2;

    private final Context context;
    private final ViewGroup parentView;
    private final InAppNotificationView notificationView;
    private final AccessibilityManager accessibilityManager;
    private final LayoutInflater inflater;

    /**
     * Optional listener. Null is allowed and is checked before each call.
     */
    private Callback dismissCallback;
    /**
     * Passed to the manager on each show(). A positive value is milliseconds, -1 means 10000 ms,
     * -2 never times out, and any other value up to 0 means 20000 ms.
     */
    private int duration;

    /**
     * The defaults do nothing, so a subclass overrides only what it needs. event is one of the
     * manager's DISMISS_ constants.
     */
    public static abstract class Callback {

        public void onDismissed(AutoDismissNotification notification, int event) {}
        public void onShown(AutoDismissNotification notification) {}
    }

    /**
     * The manager tracks this notification by this object. Each method only posts to mainHandler,
     * so the view work runs after the manager's call has returned, even when the caller is already
     * on the main thread.
     */
    private final AutoDismissNotificationManager.Callback managerCallback = new AutoDismissNotificationManager.Callback() {

        @Override
        public void onShow() {
            mainHandler.sendMessage(mainHandler.obtainMessage(MESSAGE_SHOW, AutoDismissNotification.this));
        }

        @Override
        public void onDismiss(int event) {
            mainHandler.sendMessage(mainHandler.obtainMessage(MESSAGE_DISMISS, event, 0, AutoDismissNotification.this));
        }

        @Override
        public void onProgress(int duration) {
            mainHandler.sendMessage(mainHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS, duration, 0, AutoDismissNotification.this));
        }
    };

    /**
     * Inflating with attachToRoot false gives the view layout params of the parent's type, which
     * showView inspects. The view is not added here; showView adds it.
     */
    private AutoDismissNotification(ViewGroup parentView) {
        this.parentView = parentView;
        context = parentView.getContext();
        inflater = LayoutInflater.from(context);
        notificationView = (InAppNotificationView) inflater.inflate(R.layout.auto_dismiss_notification_layout, this.parentView, false);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public AutoDismissNotification setMessageColor(int messageColorRes) {
        notificationView.getMessageTextView().setTextColor(ContextCompat.getColor(context, messageColorRes));
        return this;
    }

    /**
     * An addicionalViewId of 0 adds no extra view. Any other value is inflated into the additional
     * view container.
     */
    public static AutoDismissNotification make(View view, CharSequence text, int duration, int addicionalViewId) {
        AutoDismissNotification notification = new AutoDismissNotification(findContentParent(view));
        notification.setMessage(text);
        notification.setDuration(duration);
        notification.setupCloseButton();
        if (addicionalViewId != 0) {
            notification.addAdditionalView(addicionalViewId);
        }
        return notification;
    }

    /**
     * A tap asks the manager to dismiss with DISMISS_CLOSE_BUTTON. The view leaves later, when the
     * manager's answer reaches dismissAnimated.
     */
    private void setupCloseButton() {
        notificationView.getCloseButtonImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(AutoDismissNotificationManager.DISMISS_CLOSE_BUTTON);
            }
        });
    }

    public AutoDismissNotification setCallback(Callback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public AutoDismissNotification setMessage(CharSequence message) {
        notificationView.getMessageTextView().setText(message);
        return this;
    }

    public InAppNotificationView getView() {
        return notificationView;
    }

    public AutoDismissNotification setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * If this notification is already current, calling show again only resets its timeout with the
     * present duration. Otherwise it becomes the pending one, replacing any earlier pending
     * notification.
     */
    public void show() {
        AutoDismissNotificationManager.getInstance().show(duration, managerCallback);
    }

    /**
     * Walks up from view. The first CoordinatorLayout, or the FrameLayout with id
     * android.R.id.content, is returned at once. Otherwise the farthest FrameLayout seen is kept,
     * and null is returned if there is none. Example: a view inside plain FrameLayout A, inside
     * plain FrameLayout B, returns B.
     */
    private static ViewGroup findContentParent(View view) {
        ViewGroup contentParent = null;
        View currentView = view;
        do {
            if (currentView instanceof CoordinatorLayout) {
                return (ViewGroup) currentView;

            }
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    return (ViewGroup) currentView;
                } else {
                    contentParent = (ViewGroup) currentView;
                }
            }
            if (currentView != null) {
                final ViewParent parent = currentView.getParent();
                currentView = (parent instanceof View) ? (View) parent : null;
            }
        } while (currentView != null);

        return contentParent;
    }

    /**
     * Inflating with a null root drops the layout params of the XML root, so the container's
     * defaults apply. Each call adds one more child.
     */
    public void addAdditionalView(int additionalViewId) {
        View additionalView = inflater.inflate(additionalViewId, null);
        notificationView.getAdditionalViewContainer().addView(additionalView);
    }

    /**
     * The parent check stops a repeated MESSAGE_SHOW from adding the view a second time.
     */
    private void showView() {
        if (notificationView.getParent() == null) {
            final ViewGroup.LayoutParams lp = notificationView.getLayoutParams();
            // Swipe-to-dismiss is set up only when the parent is a CoordinatorLayout, because only
            // then are the params of that type. The fade runs from 0.1 to 0.6 of the view's width,
            // and the swipe goes start to end only.
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;
                InAppNotificationView.Behavior behavior = new InAppNotificationView.Behavior();
                behavior.setStartAlphaSwipeDistance(0.1f);
                behavior.setEndAlphaSwipeDistance(0.6f);
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                    @Override
                    public void onDismiss(View view) {
                        view.setVisibility(View.GONE);
                        dismiss(AutoDismissNotificationManager.DISMISS_SWIPE);
                    }

                    @Override
                    public void onDragStateChanged(int state) {
                        switch (state) {
                            case SwipeDismissBehavior.STATE_DRAGGING:
                            case SwipeDismissBehavior.STATE_SETTLING:
                            case SwipeDismissBehavior.STATE_IDLE:
                                break;
                        }
                    }
                });
                clp.setBehavior(behavior);
                clp.insetEdge = Gravity.TOP;
            }
            parentView.addView(notificationView);
        }

        // animateIn needs the measured height to start off-screen, so a view not yet laid out
        // waits for its first layout change. The listener removes itself so it fires once. With
        // accessibility enabled there is no animation, and onShown runs at once.
        if (ViewCompat.isLaidOut(notificationView)) {
            if (isAccessibilityDisabled()) {
                animateIn();
            } else {
                onShown();
            }
        } else {
            notificationView.setOnLayoutChangeListener(new InAppNotificationView.OnLayoutChangeListener() {
                @Override
                public void onLayoutChanged(View view, int left, int top, int right, int bottom) {
                    notificationView.setOnLayoutChangeListener(null);
                    if (isAccessibilityDisabled()) {
                        animateIn();
                    } else {
                        onShown();
                    }
                }
            });
        }
    }

    /**
     * Goes through the manager so it can stop the record's timers and answer with onDismiss; the
     * record itself is released later in onDismissed.
     */
    private void dismiss(int dismissReason) {
        AutoDismissNotificationManager.getInstance().dismiss(managerCallback, dismissReason);
    }

    /**
     * Slides out only when accessibility is disabled and the view is still visible. Otherwise it
     * finishes at once.
     */
    private void dismissAnimated(final int dismissReason) {
        if (isAccessibilityDisabled() && notificationView.getVisibility() == View.VISIBLE) {
            animateOut(dismissReason);
        } else {
            onDismissed(dismissReason);
        }
    }

    /**
     * Slides the view up by its own height over 250 ms, starts the view's own animateOut
     * alongside, and calls onDismissed at the end. Older platforms use an XML animation of the
     * same length instead.
     */
    private void animateOut(final int dismissReason) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(notificationView).translationY((float) -notificationView.getHeight()).setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250L)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            notificationView.animateOut(0, 180);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            onDismissed(dismissReason);
                        }
                    })
                    .start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(notificationView.getContext(), R.anim.auto_dismiss_notification_out);
            animation.setInterpolator(new FastOutSlowInInterpolator());
            animation.setDuration(250);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    onDismissed(dismissReason);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            notificationView.startAnimation(animation);
        }
    }

    private void animateIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Starts one view-height above its place, so the slide down to 0 brings it in from the
            // top edge.
            ViewCompat.setTranslationY(notificationView, (float) -notificationView.getHeight());

            ViewCompat.animate(notificationView).translationY(0F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(250L)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            notificationView.animateIn(70, 180);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            onShown();
                        }
                    })
                    .start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(notificationView.getContext(), R.anim.auto_dismiss_notification_in);
            animation.setInterpolator(new FastOutSlowInInterpolator());
            animation.setDuration(250);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    onShown();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            notificationView.startAnimation(animation);
        }
    }

    /**
     * The manager posts the timeout and progress messages only in resume, so the countdown starts
     * after the view has appeared, not when it was queued.
     */
    private void onShown() {
        AutoDismissNotificationManager.getInstance().resume(managerCallback);
        if (dismissCallback != null) {
            dismissCallback.onShown(this);
        }
    }

    private void onDismissed(int dismissEvent) {
        // cancel comes first so the manager clears the current record and can show the pending
        // notification. After that, the view is removed from whatever parent holds it.
        AutoDismissNotificationManager.getInstance().cancel(managerCallback);
        if (dismissCallback != null) {
            dismissCallback.onDismissed(this, dismissEvent);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            notificationView.setVisibility(View.GONE);
        }
        final ViewParent parent = notificationView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(notificationView);
        }
    }

    /**
     * Despite its name, duration is the 0 to 100 percentage computed by the manager. Updates are
     * ignored while the view is not visible.
     */
    private void updateProgress(int duration) {
        if (notificationView.getVisibility() == View.VISIBLE) {
            notificationView.getProgressBar().setProgress(duration);
        }
    }

    /**
     * Animations run only when this returns true. With accessibility on, the notification appears
     * and leaves without motion.
     */
    private boolean isAccessibilityDisabled() {
        return !accessibilityManager.isEnabled();
    }
}
