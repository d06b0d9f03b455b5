/*
 * Maps each screen mode of a search view to a fixed row of visibility flags and applies those
 * flags to the views and menu item a caller passes in. The constructor sets each constant's flags
 * once. A caller picks a state, then either calls the apply methods for the widgets it holds or
 * reads the is-getters to drive visibility itself. Hidden views are set to GONE, so they leave the
 * layout, and the two panel methods also switch whether children can take focus. The enum keeps no
 * reference to any view between calls.
 */
package fr.ixsator.product.presentation.view.controller;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public enum SearchViewUiState {

    /**
     * After the code, the arguments follow the constructor's parameter order: itinerary panel,
     * favourites and settings items, search container, search bar, filter title, logo, revert button, bottom,
     * light itinerary panel, button shadow, button background, menu item, main content, search
     * background. This is not the field order below, so check the constructor before editing a
     * row.
     */
    EXIT(0, false, false, false, true, true, true, false,
            true, false, false, false, false, false, false),

    /**
     * DEFAULT shows the itinerary panel, favourites and settings items, search bar, filter title,
     * logo, bottom, filter button shadow and background, menu item, main content and search
     * background. It hides the search container, revert button and light panel.
     */
    DEFAULT(1, true, true, false, true, true, true, false,
            true, false, true, true, true, true, true),

    /**
     * SEARCH is the only state that shows the search container. It also hides the search
     * bar and the filter title.
     */
    SEARCH(2, false, true, true, false, false, true, false,
            true, false, true, false, false, false, false),

    /**
     * Every flag is false, so each apply method sets its view to GONE, both panel frames block
     * descendant focus, and a non-null menu item is hidden.
     */
    STOPOVER_DURATION(3, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false),

    /**
     * Same all-false row as STOPOVER_DURATION, so it hides exactly the same widgets.
     */
    MAP_OPTION_FILTER(4, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false),

    /**
     * Carries the same flags as DEFAULT, so the apply methods and getters behave identically for
     * both; only code that compares the constant itself can tell them apart.
     */
    DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL(5, true, true, false, true, true, true, false,
            true, false, true, true, true, true, true);


    private final int code;

    private final boolean favouritesAndSettingsItemsVisible;
    private final boolean logoVisible;
    private final boolean revertItineraryButtonVisible;
    private final boolean searchBarVisible;
    private final boolean filterTitleVisible;
    private final boolean bottomVisible;
    private final boolean lightItineraryPanelVisible;
    private final boolean filterButtonShadowVisible;
    private final boolean itineraryPanelVisible;
    private final boolean searchContainerVisible;
    private final boolean filterButtonBackgroundVisible;
    private final boolean searchBackgroundVisible;
    private final boolean mainContentVisible;
    private final boolean menuItemVisible;

    /**
     * Each argument is copied to the field of the same name. All fourteen after the code are
     * booleans, so swapping two in a row still compiles and silently moves a flag onto the wrong
     * widget.
     */
    SearchViewUiState(int code, boolean itineraryPanelVisible, boolean favouritesAndSettingsItemsVisible, boolean searchContainerVisible,
                      boolean searchBarVisible, boolean filterTitleVisible, boolean logoVisible, boolean revertItineraryButtonVisible,
                      boolean bottomVisible, boolean lightItineraryPanelVisible, boolean filterButtonShadowVisible,
                      boolean filterButtonBackgroundVisible, boolean menuItemVisible, boolean mainContentVisible, boolean searchBackgroundVisible) {

        this.code = code;

        this.itineraryPanelVisible = itineraryPanelVisible;
        this.favouritesAndSettingsItemsVisible = favouritesAndSettingsItemsVisible;
        this.searchContainerVisible = searchContainerVisible;
        this.searchBarVisible = searchBarVisible;
        this.filterTitleVisible = filterTitleVisible;
        this.logoVisible = logoVisible;
        this.revertItineraryButtonVisible = revertItineraryButtonVisible;
        this.bottomVisible = bottomVisible;
        this.lightItineraryPanelVisible = lightItineraryPanelVisible;
        this.filterButtonShadowVisible = filterButtonShadowVisible;
        this.filterButtonBackgroundVisible = filterButtonBackgroundVisible;
        this.searchBackgroundVisible = searchBackgroundVisible;
        this.mainContentVisible = mainContentVisible;
        this.menuItemVisible = menuItemVisible;
    }

    /**
     * Only eight flags have getters; the logo, search bar, revert button, main content, search
     * background and menu item flags are reachable only through the apply methods.
     */
    public boolean isFavouritesAndSettingsItemsVisible() { return favouritesAndSettingsItemsVisible; }

    public boolean isFilterTitleVisible() { return filterTitleVisible; }

    public boolean isSearchContainerVisible() { return searchContainerVisible; }

    public boolean isLightItineraryPanelVisible() { return lightItineraryPanelVisible; }

    public boolean isFilterButtonShadowVisible() { return filterButtonShadowVisible; }

    public boolean isFilterButtonBackgroundVisible() { return filterButtonBackgroundVisible; }

    public boolean isBottomVisible() { return bottomVisible; }

    public boolean isItineraryPanelVisible() { return itineraryPanelVisible; }

    /**
     * GONE rather than INVISIBLE means a hidden view takes no space, so its siblings are laid out
     * as if it were absent; the other view-level apply methods below follow the same pattern.
     */
    public void applySearchContainerVisibility(View view){
        if (searchContainerVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applySearchBarVisibility(View view){
        if (searchBarVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applyLogoVisibility(View view){
        if (logoVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applyBottomVisibility(View view){
        if (bottomVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * revertItineraryButtonVisible is false in every row, so with the current constants this
     * always sets the view to GONE.
     */
    public void applyRevertItineraryButtonVisibility(View view){
        if (revertItineraryButtonVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applyFilterButtonShadowVisibility(View view) {
        if (filterButtonShadowVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applyMainContentVisibility(View view) {
        if (mainContentVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void applySearchBackgroundVisibility(View view) {
        if (searchBackgroundVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * Visibility and focusability change together: FOCUS_AFTER_DESCENDANTS lets the panel's
     * children take focus when shown, while FOCUS_BLOCK_DESCENDANTS keeps a hidden panel's
     * children from being focused. The flag is true only for DEFAULT and
     * DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL.
     */
    public void applyItineraryPanelState(FrameLayout frame) {
        if (itineraryPanelVisible) {
            frame.setVisibility(View.VISIBLE);
            frame.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        } else {
            frame.setVisibility(View.GONE);
            frame.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * No constant sets lightItineraryPanelVisible, so with the current rows this always hides the frame
     * and blocks focus for its children.
     */
    public void applyLightItineraryPanelState(FrameLayout frame) {
        if (lightItineraryPanelVisible) {
            frame.setVisibility(View.VISIBLE);
            frame.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        } else {
            frame.setVisibility(View.GONE);
            frame.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * A null item is skipped instead of throwing. The flag is true only for DEFAULT and
     * DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL, so every other state hides a non-null item.
     */
    public void applyMenuItemVisibility(MenuItem menuItem) {
        if (menuItem!=null)
         menuItem.setVisible(menuItemVisible);
    }
}
