/*
 * Chooses a rating template from a string resource and builds a RatingDialog together with its
 * levels and click listeners. The listeners receive the dialog itself as their target, so the
 * dialog is created first, then the listeners, then the levels that hold them. The simple template
 * has one level. The multi template starts with an entry level whose listeners advance to a
 * POSITIVE or a NEGATIVE level.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.listener.DisableRatingDialogClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.DismissClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.OpenFeedBackFormClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.OpenMarketClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RatingDialogFactoryImpl implements RatingDialogFactory {

    private final Navigator navigator;
    private final AppSettingsConfiguration appSettings;
    private final String storeUrlPrefix;
    private final ClickListenerFactory listenerFactory;
    private final UserPreferences userPreferences;

    @Inject
    public RatingDialogFactoryImpl(Navigator navigator, AppSettingsConfiguration appSettings, String storeUrlPrefix, ClickListenerFactory listenerFactory, UserPreferences userPreferences) {
        this.navigator = navigator;
        this.appSettings = appSettings;
        this.storeUrlPrefix = storeUrlPrefix;
        this.listenerFactory = listenerFactory;
        this.userPreferences = userPreferences;
    }

    /**
     * Builds a single level, and none of its listeners advances to another level, so the JUST_NEXT
     * type never drives navigation here.
     */
    private RatingDialog createSimpleRatingDialog(Context context) {
        RatingDialog ratingDialog = new RatingDialog(context, storeUrlPrefix, appSettings, navigator, userPreferences);

        // Each listener except the dismiss one is bound to this ratingDialog, so it must already
        // exist at this point.
        DisableRatingDialogClickListener disableRatingListener = listenerFactory.createDisableRatingDialogListener(ratingDialog);
        OpenMarketClickListener openMarketListener = listenerFactory.createOpenMarketListener(ratingDialog);
        DismissClickListener dismissClickListener = listenerFactory.createDismissListener();

        List<DialogLevel> levels = new ArrayList<>();
        levels.add(new DialogLevel(
                R.string.rating_dialog_title,
                R.string.rating_dialog_message,
                R.string.rating_dialog_button_positive,
                R.string.rating_dialog_button_neutral,
                R.string.rating_dialog_button_negative,
                RatingDialogLevelType.JUST_NEXT,
                openMarketListener,
                dismissClickListener,
                disableRatingListener));

        ratingDialog.setLevels(levels);
        return ratingDialog;
    }

    private RatingDialog createMultiRatingDialog(Context context) {
        RatingDialog ratingDialog = new RatingDialog(context, storeUrlPrefix, appSettings, navigator, userPreferences);

        DisableRatingDialogClickListener disableRatingListener = listenerFactory.createDisableRatingDialogListener(ratingDialog);
        OpenMarketClickListener openMarketListener = listenerFactory.createOpenMarketListener(ratingDialog);
        OpenFeedBackFormClickListener openFeedbackFormListener = listenerFactory.createFeedbackFormListener(ratingDialog);
        DismissClickListener dismissClickListener = listenerFactory.createDismissListener();

        List<DialogLevel> levels = new ArrayList<>();

        // The seventh and ninth arguments are next-level listeners for POSITIVE and NEGATIVE.
        // Because advanceToLevel searches only after the current level, this entry level must stay
        // first in the list.
        levels.add(new DialogLevel(
                R.string.rating_dialog_title,
                R.string.rating_dialog_message,
                R.string.rating_dialog_button_positive,
                R.string.rating_dialog_button_neutral,
                R.string.rating_no_valid_enjoying_message,
                RatingDialogLevelType.JUST_NEXT,
                listenerFactory.createNextLevelDialogListener(ratingDialog, RatingDialogLevelType.POSITIVE),
                dismissClickListener,
                listenerFactory.createNextLevelDialogListener(ratingDialog, RatingDialogLevelType.NEGATIVE)));
        // This level and the next pass 0 where the entry level passes its neutral text id;
        // RatingDialog treats a zero id as having no neutral button, so these levels show only two
        // buttons.
        levels.add(new DialogLevel(
                R.string.rating_dialog_title,
                R.string.rating_ask_google_play_message,
                R.string.rating_valid_message,
                0,
                R.string.rating_no_valid_message,
                RatingDialogLevelType.POSITIVE,
                openMarketListener,
                null,
                dismissClickListener));
        // Trace for the NEGATIVE path: from index 0, the levels after it are [POSITIVE, NEGATIVE];
        // the loop skips POSITIVE and selects this level, and the list shrinks to those two.
        levels.add(new DialogLevel(
                R.string.rating_dialog_title,
                R.string.rating_ask_feedback_message,
                R.string.rating_valid_message,
                0,
                R.string.rating_no_valid_message,
                RatingDialogLevelType.NEGATIVE,
                openFeedbackFormListener,
                null,
                disableRatingListener));
        // The order must be JUST_NEXT, POSITIVE, NEGATIVE, since both target levels have to come
        // after the entry level to be found.
        ratingDialog.setLevels(levels);
        return ratingDialog;
    }

    @Override
    public RatingDialog createRatingDialog(Context context) {
        // Any resource text other than exactly "multi" resolves to SIMPLE, so only "multi" builds
        // the multi-level dialog.
        String templateId = context.getString(R.string.generated__rating_dialog_type);
        RatingDialogType templateType = RatingDialogType.fromValue(templateId);
        return templateType == RatingDialogType.SIMPLE ? createSimpleRatingDialog(context) : createMultiRatingDialog(context);
    }
}
