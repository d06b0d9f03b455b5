package fr.ixsator.product.presentation.infrastructure.dialog;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.dialog.accessibility.NotificationAccessibilityCallbackFactory;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;
import fr.ixsator.product.presentation.view.custom.CustomSnackbar;

import javax.inject.Inject;

/**
 * Every Snackbar from this factory gets the default background and a content description equal to
 * its message. Non-dismissible types also get an UndismissableSnackbarCallback.
 */
public class SnackBarFactory {

    private NotificationAccessibilityCallbackFactory accessibilityCallbackFactory;

    @Inject public SnackBarFactory(NotificationAccessibilityCallbackFactory callbackFactory) {
        accessibilityCallbackFactory = callbackFactory;
    }

    private void applyDismissPolicy(Snackbar snackbar, SnackBarType type) {
        // Dismissible types get no dismiss callback here.
        if (!type.isDismissible()) {
            snackbar.setCallback(new UndismissableSnackbarCallback());
        }
    }

    private void setAccessibilityText(Snackbar snackbar, String accessibilityText) {
        // The callback sets the content description when the bar is shown, so screen readers read
        // the message.
        snackbar.addCallback(accessibilityCallbackFactory.createSnackBarCallback(accessibilityText));
    }

    private void applyDefaultBackground(View view) {
        // Applied after creation, so it overrides the library's default snackbar colour.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.generated__snack_bar_factory__default_color));
    }

    private void setMaxLines2(View view, int maxLines) {
        // Looks up the message text by the snackbar_text id. The cast throws if that view is not a
        // TextView.
        TextView textView = (TextView) view.findViewById(eu.davidea.flexibleadapter.R.id.snackbar_text);
        textView.setMaxLines(maxLines);
    }

    private void addTopMargin(AutoDismissNotification notification, int topMargin) {
        View view = notification.getView();
        // The margin is added to the existing one, not set. For example, an existing 8 plus 16
        // gives 24.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Parents whose params carry no margins are left untouched, and the margin is silently
        // skipped.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams tlp = (ViewGroup.MarginLayoutParams) layoutParams;
            tlp.setMargins(tlp.leftMargin, tlp.topMargin + topMargin, tlp.rightMargin, tlp.bottomMargin);
            // The params were changed in place; setting them again triggers a new layout pass.
            view.setLayoutParams(layoutParams);
        }
    }

    private void setNotificationAccessibilityText(AutoDismissNotification notification, String accessibilityText) {
        notification.setCallback(accessibilityCallbackFactory.createAutoDismissCallback(accessibilityText));
    }

    /**
     * Creates a SnackBar with the given text to display in the application.
     *
     * @param view          The view with which to build the SnackBar.
     * @param messageId     The id of the string to display in the SnackBar.
     * @param duration      How long to display the message in milliseconds.
     * @param snackBarType  Defines if the snackbar can be dismissed or not.
     * @return An instantiated SnackBar.
     */
    public Snackbar makeSnackBar(View view, int messageId, int duration, SnackBarType snackBarType) {
        // The id is resolved through the view's context, so it follows that context's locale.
        String message = view.getContext().getString(messageId);
        return makeSnackBarWithText(view, message, duration, snackBarType);
    }

    /**
     * Creates a SnackBar with the given text and an action.
     *
     * @param view          The view with which to build the SnackBar.
     * @param messageId     The id of the string to display in the SnackBar.
     * @param duration      How long to display the message in milliseconds.
     * @param dismissSnack  Defines if the snackbar can be dismissed or not.
     * @param listener      The listener of the SnackBar's action button.
     * @param actionId      The id of the string to display in the action button.
     * @return An instantiated SnackBar.
     */
    public Snackbar makeSnackBarWithAction(View view, int messageId, int duration, SnackBarType dismissSnack, View.OnClickListener listener, int actionId) {
        // Already styled by makeSnackBar; the styling below runs again once the action is set.
        Snackbar bar = makeSnackBar(view, messageId, duration, dismissSnack);
        bar.setAction(actionId, listener);
        applyDismissPolicy(bar, dismissSnack);
        setAccessibilityText(bar, view.getContext().getString(messageId));
        applyDefaultBackground(bar.getView());
        return bar;
    }

    /**
     * Creates a SnackBar with the given text and limit the number of lines.
     *
     * @param view          The view with which to build the SnackBar.
     * @param messageId     The id of the string to display in the SnackBar.
     * @param duration      How long to display the message in milliseconds.
     * @param dismissSnack  Defines if the snackbar can be dismissed or not.
     * @param listener      The listener of the SnackBar's action button.
     * @param actionId      The id of the string to display in the action button.
     * @param numberOfLines The number of lines to display
     * @return An instantiated SnackBar.
     */
    public Snackbar makeSnackBarWithActionAndLines(View view, int messageId, int duration, SnackBarType dismissSnack, View.OnClickListener listener, int actionId, int numberOfLines) {
        Snackbar snackbar = makeSnackBarWithAction(view, messageId, duration, dismissSnack, listener, actionId);
        // Applied last, so the line limit holds regardless of the action's width.
        setMaxLines2(snackbar.getView(), numberOfLines);
        return snackbar;
    }

    /**
     * Creates an undismissable SnackBar with the given text.
     *
     * @param view          The view with which to build the SnackBar.
     * @param listener      The listener that handles the button click.
     * @param messageId     The id of the message to display in the SnackBar.
     * @return An instantiated SnackBar.
     */
    public Snackbar makeUndismissableSnackBar(View view, View.OnClickListener listener, int messageId) {
        // LENGTH_INDEFINITE keeps the bar until it is dismissed in code or the cancel-labelled
        // action is tapped.
        Snackbar snackbar = Snackbar.make(view,
                messageId,Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.alert_dialog__cancel_button, listener);
        // INFO_UNDISMISSABLE always installs the undismissable callback.
        applyDismissPolicy(snackbar, SnackBarType.INFO_UNDISMISSABLE);
        setAccessibilityText(snackbar, view.getContext().getString(messageId));
        applyDefaultBackground(snackbar.getView());
        return snackbar;
    }

    /**
     * Creates a SnackBar with a settings button action.
     *
     * @param view          The view with which to build the SnackBar.
     * @param listener      The listener that handles the button click.
     * @param messageId     The id of the message to display in the SnackBar.
     * @param duration      How long to display the message in milliseconds.
     * @param snackBarType  Defines if the snackbar can be dismissed or not.
     * @return An instantiated SnackBar.
     */
    public Snackbar makeSnackBarWithSettingsAction(View view, View.OnClickListener listener, int messageId, int duration, SnackBarType snackBarType) {
        // The action label is always the settings string; the caller supplies only its listener.
        Snackbar snackbar = Snackbar.make(view, messageId, duration)
                .setAction(R.string.alert_dialog__setting_button, listener);
        applyDismissPolicy(snackbar, snackBarType);
        setAccessibilityText(snackbar, view.getContext().getString(messageId));
        applyDefaultBackground(snackbar.getView());
        return snackbar;
    }

    /**
     * Creates a SnackBar with the given text to display in the application.
     *
     * @param view          The view with which to build the SnackBar.
     * @param message       The message to display in the SnackBar.
     * @param duration      How long to display the message in milliseconds.
     * @param snackBarType  Defines if the snackbar can be dismissed or not.
     * @return An instantiated SnackBar.
     */
    public Snackbar makeSnackBarWithText(View view, String message, int duration, SnackBarType snackBarType) {
        // Every other Snackbar-returning method here ends up building through this shape: create,
        // dismiss policy, accessibility text, background.
        Snackbar snackbar = Snackbar.make(view, message, duration);
        applyDismissPolicy(snackbar, snackBarType);
        setAccessibilityText(snackbar, message);
        applyDefaultBackground(snackbar.getView());
        return snackbar;
    }

    /**
     * A width margin of 0 is passed to AutoDismissNotification.make.
     */
    public AutoDismissNotification makeAutoDismissNotification(View anchorView, String message, int duration, int topMargin) {
        return makeAutoDismissNotificationWithMargin(anchorView, message, duration, topMargin, 0);
    }

    /**
     * Makes the auto dismiss notification with width margin
     *
     * @param anchorView the anchor of the notification.
     * @param message    its content
     * @param duration   how long to display the notification
     * @param topMargin  to the notification
     * @param widthMargin to the notification
     * @return the notification
     */
    public AutoDismissNotification makeAutoDismissNotificationWithMargin(View anchorView, String message, int duration, int topMargin, int widthMargin) {
        AutoDismissNotification autoDismissNotification = AutoDismissNotification.make(anchorView, message, duration, widthMargin);
        // Zero or negative values are ignored, so the existing top margin can only grow.
        if (topMargin > 0) {
            addTopMargin(autoDismissNotification, topMargin);
        }
        setNotificationAccessibilityText(autoDismissNotification, message);
        return autoDismissNotification;
    }

    /**
     * Unlike the other builders, no dismiss policy, accessibility text or background is applied.
     */
    public CustomSnackbar makeCustomSnackBar(ViewGroup parent, int messageId, int duration) {
        return CustomSnackbar.make(parent, messageId, duration);
    }
}
