package fr.ixsator.product.presentation.controller;

import android.support.design.widget.TabLayout;

/**
 * Accessibility helpers for an activity. Announcements are skipped when accessibility services are
 * off.
 */
public interface AccessibilityController {

    /**
     * Properly describes a tab for targeted users
     *
     * @param selectedTab the current selected tab
     */
    void setTabDescriptions(TabLayout tabLayout, TabLayout.Tab selectedTab, String optionSelected, String optionNotSelected);

    /**
     * Checks if touch exploration is enabled
     *
     * @return true iff touch exploration is enabled
     */
    boolean isTouchExplorationEnabled();

    /**
     * Announces a resource label if accessibility is enabled
     *
     * @param eventType the type of event to fire
     * @param resource  the resource to announce
     * @return true iff the accessibility label has been announced
     */
    boolean announceResource(int eventType, int resource);

    /**
     * Announces a text if accessibility is enabled
     *
     * @param eventType the type of event to fire
     * @param text      the text to announce
     * @return true iff the accessibility label has been announced
     */
    boolean announceText(int eventType, String text);
}
