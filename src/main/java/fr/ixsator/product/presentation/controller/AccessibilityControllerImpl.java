/*
 * Accessibility helpers built on the activity's AccessibilityManager: tab content descriptions, a
 * touch-exploration query and spoken announcements. announceResource resolves a string through the
 * activity and passes it to announceText, which sends an event only while accessibility is
 * enabled.
 */
package fr.ixsator.product.presentation.controller;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityControllerImpl implements AccessibilityController {

    private final AccessibilityManager accessibilityManager;
    private final Activity activity;

    public AccessibilityControllerImpl(Activity activity) {
        this.activity = activity;
        this.accessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Failing here means every later method can use the manager without its own null check.
        if (accessibilityManager == null) {
            throw new IllegalStateException("Accessibility Manager cannot be null");
        }
    }

    @Override
    public void setTabDescriptions(TabLayout tabLayout, TabLayout.Tab selectedTab, String optionSelected, String optionNotSelected) {
        // The loop below overwrites this description when selectedTab is one of tabLayout's tabs.
        selectedTab.setContentDescription(optionSelected);

        String optionSuffix;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);

            if (tabItem != null) {
                optionSuffix = selectedTab.equals(tabItem) ? optionSelected : optionNotSelected;
                // The tab text is followed directly by the suffix: text "Bus" with suffix ",
                // selected" gives "Bus, selected"; a tab with null text gives "null, selected".
                tabItem.setContentDescription(tabItem.getText() + optionSuffix);
            }
        }
    }


    @Override
    public boolean isTouchExplorationEnabled() {
        return accessibilityManager.isTouchExplorationEnabled();
    }


    @Override
    public boolean announceResource(int eventType, int resource) {
        return announceText(eventType, activity.getString(resource));
    }

    @Override
    public boolean announceText(int eventType, String text) {
        // Returns false without building an event when accessibility is off, so the result tells
        // callers whether anything was sent.
        if (!accessibilityManager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(eventType);
        //noinspection ConstantConditions
        event.getText().add(text);
        accessibilityManager.sendAccessibilityEvent(event);
        return true;
    }
}
