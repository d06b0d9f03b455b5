/*
 * Shared base for the app's screens. onCreate builds a per-activity Dagger component from the
 * application component, injects this activity's fields, cancels pending requests, runs the
 * setUpViews hook and tracks the screen under the runtime class name. While resumed, the injected
 * presenter is attached to this view and registered, and it is unregistered on pause. The class
 * also supplies update and permission dialogs, custom toasts and favourite feedback that refreshes
 * the home-screen widgets. It sets up the toolbar and back button and guesses whether the soft
 * keyboard is open from global layout changes. Subclasses must call super.onCreate before they use
 * any injected field or activityComponent.
 */
package fr.ixsator.product.presentation.view.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.ActivityVisualStateController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerActivityComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.HasComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.DismissClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.KillAppInClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.RedirectToStoreClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.RequestPermissionClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionType;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.presenter.BasePresenter;
import fr.ixsator.product.presentation.view.BaseView;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;
import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.TouchableMapWrapper;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.type.ToolbarColorType;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements HasComponent, BaseView {

    public static final String TAG = "MTX" + BaseActivity.class.getSimpleName();

    @Inject
    BasePresenter basePresenter;

    @Inject
    UnitProvider unitProvider;

    /**
     * Bound as an optional view, so it stays null on screens whose layout has no map wrapper, and
     * every use has to check for null.
     */
    @BindView(R.id.touchable_map_wrapper)
    TouchableMapWrapper touchableMapWrapper;

    /**
     * Null until setUpToolbar has run while an action bar is present. It is then sized from a dp
     * resource and tinted.
     */
    protected Drawable toolbarIcon;

    @Inject DrawablePainter drawablePainter;
    @Inject DrawableProvider drawableProvider;
    @Inject ColorProvider colorProvider;


    @Inject WidgetSynchronizer widgetSynchronizer;

    @Inject CircularIconProvider circularIconProvider;
    @Inject TransportModeDrawableBuilder transportModeDrawableBuilder;

    /**
     * Built in onCreate by initActivityComponent before injection runs. It is null before that,
     * and so is anything that reads it, such as getComponent.
     */
    protected ActivityComponent activityComponent;

    @Inject AccessibilityController accessibilityController;

    @Inject DeviceIndependentConverter deviceIndependentConverter;

    @Inject ActivityVisualStateController activityVisualStateController;
    @Inject AnalyticsTracker analyticsTracker;

    @Inject CancellableRequestController cancellableRequestController;

    @Inject AnswerFactory answerFactory;

    @Inject EventBus eventBus;

    @Inject DialogBoxFactory dialogBoxFactory;
    @Inject FragmentVisualStateController fragmentVisualStateController;

    /**
     * Null until setSnackBarView is called. showFavoriteAdded checks it before building a
     * snackbar.
     */
    private View snackBarView;
    @Inject SnackBarFactory snackBarFactory;

    @Inject ClickListenerFactory clickListenerFactory;
    @Inject Navigator navigator;

    /**
     * Each update dialog is cached after its first creation, so repeated version-check callbacks
     * reuse one dialog instead of stacking new ones.
     */
    private Dialog majorUpdateDialog;
    private Dialog minorUpdateDialog;

    /**
     * Set by registerKeyboardListener. The layout listener dereferences it, so it only works on a
     * view passed to that method.
     */
    private View rootView;

    /**
     * Runs on every global layout pass of the registered view. It subtracts the system bar heights
     * and the visible display height from the root view height, and any positive remainder counts
     * as a keyboard. Example: root 1920, navigation bar 126, status bar 63 and visible frame 1731
     * gives 1920 - (126 + 63 + 1731) = 0, so the keyboard is hidden. If the visible frame drops to
     * 1000, the result is 731, so it is shown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The platform dimension is looked up by name. getIdentifier returns 0 when the name
            // is absent, and the height then stays 0.
            int navigationBarHeightResourceID = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            if (navigationBarHeightResourceID > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(navigationBarHeightResourceID);
            }
            int statusBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (statusBarHeightResourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResourceId);
            }
            //get rect of visible display
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            // difference between the root view height and the visible area
            int heightDiff = rootView.getRootView().getHeight() - (navigationBarHeight + statusBarHeight + rect.height());

            // This fires on each layout pass, so the hooks can be called many times in a row with
            // the same state.
            if (heightDiff <= 0) {
                BaseActivity.this.onKeyboardHidden();
            } else {
                BaseActivity.this.onKeyboardShown();
            }
        }
    };

    @Inject PermissionsController permissionsController;


    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Updates the touchable state of the map.
     *
     * The map has to be disabled/enabled depending on whether the accessibility is enabled or
     * disabled in the device.
     */
    private void updateTouchableMapState() {
        // Screens without a map wrapper skip this. It is re-checked on every onResume, so turning
        // touch exploration on or off in the settings takes effect when the user comes back.
        if (touchableMapWrapper == null) return;

        boolean isMapTouchable = !accessibilityController.isTouchExplorationEnabled();
        touchableMapWrapper.setIsTouchable(isMapTouchable);
    }

    /**
     * Hook called during onCreate() so that subclasses can set up their views.
     */
    protected void setUpViews() {}

    @Override
    public Object getComponent() {
        // Hands the per-activity component to anyone who holds this activity as a HasComponent. It
        // returns null if it is called before onCreate has built the component.
        return getActivityComponent();
    }

    /**
     * Called from the layout listener whenever the computed height difference is positive. It does
     * nothing by default.
     */
    protected void onKeyboardShown() {
    }

    /**
     * Called from the layout listener whenever the height difference is zero or negative, which
     * includes ordinary layout passes with no keyboard.
     */
    protected void onKeyboardHidden() {
    }

    /**
     * Until this is set, showFavoriteAdded shows no snackbar but still synchronizes the widgets.
     */
    protected void setSnackBarView(View snackBarView) {
        this.snackBarView = snackBarView;
    }

    /**
     * Observes the layout of the given view to detect the keyboard being shown or hidden.
     *
     * @param rootView The view whose layout changes are observed.
     */
    protected void registerKeyboardListener(View rootView) {
        // The view must already be in the hierarchy. The listener measures rootView.getRootView()
        // against the window's visible frame.
        this.rootView = rootView;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    /* ---------------------------------------------------
    /* ------- DIALOG BOXES FOR VERSION CHECKING ---------
    /* --------------------------------------------------- */

    @Override
    public void showMajorUpdateDialog() {
        final String title = this.getString(R.string.app_update_version_title);
        final String message = this.getString(R.string.app_update_version_message_major);
        final String link = this.getString(R.string.app_play_store_url);
        final String redirectionMessage = this.getString(R.string.app_update_download_button_message);

        // The listener is built on every call but is only used when the dialog is first created.
        // Later calls just show the cached dialog again.
        RedirectToStoreClickListener redirectToStoreClickListener
                = clickListenerFactory.createRedirectToStoreListener(
                        this,
                        navigator,
                        link,
                        "fr.ixsator.android_v2.alterneo");

        // The dialog is created once. After that it is shown only if it is not already on screen,
        // which prevents duplicate windows. It has a single store button, and the second listener
        // and label are null.
        if (majorUpdateDialog == null) {
            majorUpdateDialog =
                    dialogBoxFactory.createCustomButtonDialog(
                            this,
                            title,
                            message,
                            DialogBoxType.OK_NOT_DISMISSIBLE,
                            redirectToStoreClickListener,
                            null,
                            redirectionMessage,
                            null);

            majorUpdateDialog.show();
        } else if (!majorUpdateDialog.isShowing()) {
            majorUpdateDialog.show();
        }
    }

    @Override
    public void showMinorUpdateDialog() {
        final String title = this.getString(R.string.app_update_version_title);
        final String message = this.getString(R.string.app_update_version_message_minor);
        final String link = this.getString(R.string.app_play_store_url);
        final String redirectionMessage = this.getString(R.string.app_update_download_now_button_message);
        final String redirectionMessageLater = this.getString(R.string.app_update_download_later_message);

        // Same caching pattern as the major-update dialog. Here the dialog also gets a second
        // "later" button that dismisses it.
        RedirectToStoreClickListener redirectToStoreClickListener
                = clickListenerFactory.createRedirectToStoreListener(
                        this,
                        navigator,
                        link,
                        "fr.ixsator.android_v2.alterneo");

        DismissClickListener dismissClickListener
                = clickListenerFactory.createDismissListener();

        if (minorUpdateDialog == null) {
            minorUpdateDialog =
                    dialogBoxFactory.createCustomButtonDialog(
                            this,
                            title,
                            message,
                            DialogBoxType.OK_CANCEL_NOT_DISMISSIBLE,
                            redirectToStoreClickListener,
                            dismissClickListener,
                            redirectionMessage,
                            redirectionMessageLater);

            minorUpdateDialog.show();
        } else if (!minorUpdateDialog.isShowing()) {
            minorUpdateDialog.show();
        }
    }


    /* ---------------------------------------------------
     /* ---------- PERMISSION-ASKING FEATURES -------------
     /* --------------------------------------------------- */

    /**
     * Displays a dialog box when a permission is needed.
     *
     * If the permission is not granted, the user has two choices:
     * - quit the app
     * - ask for the permission
     *
     * This method may be overriden if needed (in order to create a modal dialog, for example).
     *
     * @param permissionType The permission needed to display the screen.
     */
    public void showPermissionDialog(PermissionType permissionType) {
        // The positive action requests the permission again, and the negative action kills the
        // app. Unlike the update dialogs, a new dialog is created and shown on every call.
        RequestPermissionClickListener requestPermissionClickListener = clickListenerFactory.createRequestPermissionListener(this, permissionType);
        KillAppInClickListener listener = clickListenerFactory.createKillAppListener(this);

        Dialog dialog = activityVisualStateController.createDialog(this, permissionType.getTitleResId(),
                permissionType.getMessageResId(), requestPermissionClickListener, listener);
        dialog.show();
    }

    /**
     * Called with the result of a permission request.
     * Overriding this method allows to customize which actions has to be performed when the
     * permission is granted/denied.
     * This method is inactive by default.
     *
     * @param permissionType    The permission which has been set.
     * @param isGranted         The result (true == yes, false == no).
     */
    protected void onPermissionResult(PermissionType permissionType, boolean isGranted){}

    /* ---------------------------------------------------
     /* ------ ACTIVITY LIFECYCLE / LISTENERS  -----------
     /* --------------------------------------------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the component must exist before injection, and injection must come before
        // any injected field is used below.
        super.onCreate(savedInstanceState);

        initActivityComponent();
        activityComponent.inject(this);

        // Any requests still held by the injected controller are cancelled before the new screen
        // sets up its views.
        cancellableRequestController.cancelAll();
        setUpViews();

        // The runtime subclass name is used, so a CreditsActivity is tracked as "CreditsActivity".
        analyticsTracker.trackScreen(getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The back indicator is set again on every start. Its tint comes from ToolbarColorType,
        // which maps the concrete activity class to a colour.
        setUpBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The status bar colour is applied again each time the screen resumes.
        drawablePainter.applyStatusBarColor(this);
        // The view is attached before register, so the presenter has its view in place once it
        // starts receiving events.
        basePresenter.setView(this);
        basePresenter.register();

        // This runs after the presenter is registered and re-reads the accessibility setting on
        // every resume.
        updateTouchableMapState();
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, the mirror of the setView-then-register order in
        // onResume.
        basePresenter.unregister();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Fragments pushed on the support back stack are popped one at a time. The activity only
        // closes through super when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The request code is mapped back to a PermissionType. Codes that map to NONE fall through
        // to the default handling, and any other code reaches onPermissionResult with true only if
        // allGranted accepts every result.
        PermissionType permissionType = PermissionType.fromCode(requestCode);
        if (permissionType == PermissionType.NONE){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else{
            onPermissionResult(permissionType, permissionsController.allGranted(grantResults));
        }
    }

    @Override
    public void showAddFavoriteError() {
        showCustomToast(this.getString(R.string.add_favorite_error), false);
    }

    @Override
    public void showUserUpdateError() {
        showCustomToast(this.getString(R.string.user_profile_fragment_update_error), false);
    }

    @Override
    public void showUserUpdateSuccess() {
        showCustomToast(this.getString(R.string.user_profile_fragment_update_success), false);
    }

    @Override
    public void showDeleteFavoriteError() {
        showCustomToast(this.getString(R.string.delete_favorite_error), false);
    }

    @Override
    public void showFavoriteAdded() {
        // The snackbar is skipped until setSnackBarView has been called. Its action opens the
        // favourites through a listener from the click-listener factory.
        if (snackBarView != null) {
            snackBarFactory
                    .makeSnackBarWithAction(
                            snackBarView,
                            R.string.favorite_added_success_message,
                            0,
                            SnackBarType.INFO_DISMISSABLE,
                            clickListenerFactory.createFavouritesListener(this),
                            R.string.trip_details_activity__favourite_trip_success_button)
                    .show();
        }
        // The widgets are synchronized whether or not a snackbar was shown.
        widgetSynchronizer.synchronize(this, FavoriteWidget.class, true);
        widgetSynchronizer.synchronize(this, WhereDoYouGoWidget.class, false);
    }

    @Override
    public void announceFavoriteDeleted() {
        // Announced through accessibility only, with no visible message. The widgets are
        // synchronized as in showFavoriteAdded.
        accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT, R.string.favorite_deleted_success_message);
        widgetSynchronizer.synchronize(this, FavoriteWidget.class, true);
        widgetSynchronizer.synchronize(this, WhereDoYouGoWidget.class, false);
    }

    /* ---------------------------------------------------
     /* ---------------- TOOLBAR & NAVIGATION ------------
     /* --------------------------------------------------- */

    public void setUpToolbar(Toolbar toolbar) {
        // Needs to be called before the action bar can be accessed below.
        setSupportActionBar(toolbar);

        // Nothing is sized, tinted or enabled if setSupportActionBar left no action bar.
        if (getSupportActionBar() != null) {
            // The icon size resource is in dp and is converted to pixels before the drawable is
            // loaded, so both sides get the same pixel size.
            int iconSize = getResources().getInteger(R.integer.generated__app_menu_icon_size);
            int iconSizePx = deviceIndependentConverter.dpToPx(iconSize);
            toolbarIcon = drawableProvider.getDrawable(R.drawable.generated__ic_menu_48dp, iconSizePx, iconSizePx);
            drawablePainter.tintDrawableWithColorRes(
                    toolbarIcon, R.color.generated__base_activity__burger_icon__tint_color, PorterDuff.Mode.SRC_ATOP);

            // This turns on the home/up button. Its indicator drawable is replaced later by
            // setUpBackButton in onStart.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    protected void setUpBackButton() {
        // The drawable is loaded and tinted even when there is no action bar, but it is only
        // applied if one exists.
        Drawable drawable = drawableProvider.getDrawable(R.drawable.action_back_24dp);
        int colorRes = ToolbarColorType.fromActivity(this.getClass()).getColorResId();
        drawablePainter.tintDrawableWithColorRes(drawable, colorRes, PorterDuff.Mode.SRC_ATOP);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(R.string.accessibility_back_button);
        }
    }

    public void showCustomToast(String message, boolean isInfoMessage) {
        LayoutInflater inflater = getLayoutInflater();
        // The toast view is built from a dedicated layout, and the container view is looked up in
        // the current activity layout.
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));

        // The message view is found by the support library's generic text id, so the custom_toast
        // layout has to use that id.
        TextView text = (TextView) layout.findViewById(android.support.compat.R.id.text);
        text.setText(message);

        // Info messages keep their compound drawables and have them tinted. Other messages have
        // every compound drawable cleared, so only the text shows.
        if (isInfoMessage){
            drawablePainter.tintTextViewDrawables(text, R.color.generated__base_activity__tinted_message__text_color);
        }else{
            text.setCompoundDrawablesRelative(null,null,null,null);
        }

        // The application context is used so the toast does not hold a reference to this activity.
        // It is shown with the short duration.
        Toast toast = new Toast(getApplicationContext());

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /* ---------------------------------------------------
     /* ---------------- DAGGER INJECTION: COMPONENTS ----
     /* --------------------------------------------------- */

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    /**
     * Subclasses can override this to supply a different activity module to initActivityComponent.
     */
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Built on each onCreate, so an activity that is recreated gets a fresh component tied to the
     * new instance.
     */
    protected void initActivityComponent() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
    }

    protected ApplicationComponent getApplicationComponent() {
        // The cast requires the application class to be ProductApplication. Any other application
        // class throws ClassCastException here.
        return ((ProductApplication) getApplication()).getComponent();
    }

}
