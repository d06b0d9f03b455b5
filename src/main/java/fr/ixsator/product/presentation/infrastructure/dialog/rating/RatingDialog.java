/*
 * Runs a rating prompt as a sequence of levels. startDialog shows the first level, and button
 * listeners call back through RatingDialogCallback to jump to a later level, open the store
 * listing or feedback page, or turn rating off. setLevels must be called before startDialog or
 * advanceToLevel, and each show first checks the user preference, so once rating is disabled no
 * further level is displayed. The dialog field is rebuilt for every level that is shown.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import java.util.List;

public class RatingDialog implements RatingDialogCallback {

    private final Context context;
    private final UserPreferences userPreferences;
    private final Navigator navigator;
    private final String storeUrlPrefix;
    private final AppSettingsConfiguration appSettings;

    /**
     * This field holds the very list given to setLevels, not a copy; advanceToLevel clears and
     * refills it, so the caller's list changes as well.
     */
    private List<DialogLevel> levels;
    private DialogLevel currentLevel;

    private AlertDialog dialog;

    public RatingDialog(Context context, String storeUrlPrefix, AppSettingsConfiguration appSettings, Navigator navigator, UserPreferences userPreferences) {
        this.context = context;
        this.storeUrlPrefix = storeUrlPrefix;
        this.appSettings = appSettings;
        this.navigator = navigator;
        this.userPreferences = userPreferences;
    }

    private void buildSimpleDialog(AlertDialog.Builder builder, String title, View view, DialogLevel level) {
        dialog = builder.setTitle(title)
                .setView(view)
                .setNegativeButton(context.getString(level.getNegativeButtonId()), level.getNegativeListener())
                .setPositiveButton(context.getString(level.getPositiveButtonId()), level.getPositiveListener())
                .create();
    }

    private void showLevelIfEnabled(DialogLevel level) {
        // The level is shown only when isRatingDisabled() returns false.
        if (!userPreferences.isRatingDisabled()) {
            prepareLevelDialog(level);
            dialog.show();
        }
    }

    private void prepareLevelDialog(DialogLevel level) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Every level reuses the same rating_stars layout; only its text view content differs
        // between levels.
        View view = LayoutInflater.from(context).inflate(R.layout.rating_stars, null);
        String title = context.getString(level.getTitleId());
        String content = context.getString(level.getMessageId());
        ((TextView) view.findViewById(R.id.dialog_rating_text_content)).setText(content);
        // a level without neutral button text only gets the positive and negative buttons
        if (level.getNeutralButtonId() == 0) {
            buildSimpleDialog(builder, title, view, level);
        }
        else {
            dialog = builder.setTitle(title)
                    .setView(view)
                    .setNegativeButton(context.getString(level.getNegativeButtonId()), level.getNegativeListener())
                    .setPositiveButton(context.getString(level.getPositiveButtonId()), level.getPositiveListener())
                    .setNeutralButton(context.getString(level.getNeutralButtonId()), level.getNeutralListener())
                    .create();
        }
    }

    @Override
    public void disableRating() {
        userPreferences.disableRating();
    }

    @Override
    public void advanceToLevel(RatingDialogLevelType type) {
        // only the levels after the current one remain; the first of the requested type is shown
        int currentIndex = levels.indexOf(currentLevel);
        // The sublist is copied because levels.clear() below would otherwise break the view.
        // Example: with three levels, current at index 0 and NEGATIVE requested, indices 1 and 2
        // are kept and the former index 2 is selected. If no later level matches, currentLevel
        // stays unchanged and is shown again.
        List<DialogLevel> otherLevels = Lists.newArrayList(levels.subList(currentIndex + 1, levels.size()));
        for (DialogLevel level : otherLevels) {
            if (level.getType() == type) {
                currentLevel = level;
                break;
            }
        }
        // The list now starts right after the old current level, so the next call searches from
        // the new current level's position in the shortened list.
        levels.clear();
        levels.addAll(otherLevels);
        // Shows the chosen level. It goes through the same rating-disabled check as startDialog.
        showLevelIfEnabled(currentLevel);
    }

    public void setLevels(List<DialogLevel> levels) {
        this.levels = levels;
    }

    @Override
    public void openStoreListing() {
        // Rating is disabled before leaving the app, so any later showLevelIfEnabled call displays
        // nothing.
        disableRating();
        String packageId = context.getPackageName();
        navigator.openPlayStore(context, packageId);
    }

    @Override
    public void openFeedbackForm() {
        disableRating();
        // The URL is the injected prefix followed directly by the settings suffix, with no
        // separator added.
        navigator.navigateToGenericWebView(context, storeUrlPrefix + appSettings.getFeedbackUrlSuffix());
    }

    public void startDialog() {
        // Restarts from the first level on every call; an empty level list throws
        // IndexOutOfBoundsException here.
        currentLevel = levels.get(0);
        showLevelIfEnabled(currentLevel);
    }
}
