/*
 * Compares a published dotted version with the running one and posts answers on the event bus. An
 * obsolete-version answer is posted when the published major number is higher. For a higher minor
 * number under the same major, an update-available answer is posted once the check counter kept in
 * UserPreferences has reached five. The warned flag belongs to the instance, so each instance
 * takes at most one count-or-post step.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppVersionChecker {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final UserPreferences userPreferences;

    private boolean warned;

    @Inject
    public AppVersionChecker(EventBus eventBus,
                             AnswerFactory answerFactory,
                             UserPreferences userPreferences) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userPreferences = userPreferences;
        warned = false;

    }

    private void resetVersionCounter(){
        userPreferences.setUpdateCheckCount(0);
    }

    public void checkVersion(String publishedVersion, String currentVersion) {

        // Only the first two segments are compared, each with Integer.parseInt, so a non-numeric
        // segment such as "2b" throws NumberFormatException.
        String[] publishedTab = publishedVersion.split("\\.");
        String[] currentTab = currentVersion.split("\\.");

        if (publishedTab.length > 0 && currentTab.length > 0 && Integer.parseInt(publishedTab[0]) > Integer.parseInt(currentTab[0])) {
            eventBus.post(answerFactory.createObsoleteVersionAnswer());
        } else if (publishedTab.length > 1 && currentTab.length > 1) {
            if (Integer.parseInt(publishedTab[0]) == Integer.parseInt(currentTab[0])
                    && Integer.parseInt(publishedTab[1]) > Integer.parseInt(currentTab[1])) {
                if (!warned) {
                    // Starting from 0, five qualifying checks raise the counter to 5, and the
                    // sixth posts the notice and resets it to 0.
                    if (userPreferences.getUpdateCheckCount() >= 5) {
                        eventBus.post(answerFactory.createUpdateVersionAvailableAnswer());
                        resetVersionCounter();

                    } else{
                        // count checks until the update notice is posted
                        userPreferences.setUpdateCheckCount(userPreferences.getUpdateCheckCount() + 1);
                    }

                }
                warned = true;
            }
        }
        else{
            // Reached only when a string has one segment and the major is not higher, such as "2"
            // against "2.4"; equal two-segment versions leave the counter as is.
            resetVersionCounter();
        }
    }
}
