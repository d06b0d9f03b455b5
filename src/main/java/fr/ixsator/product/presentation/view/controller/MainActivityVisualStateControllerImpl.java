/*
 * Coordinates the main screen's views in response to calls from the activity: bottom sheet states,
 * bottom navigation, overlay icons, snackbar, search panel, focus views and map padding. The
 * injected collaborators come through the constructor, but every view arrives through initialize,
 * which has to run before any method that touches a view. Two flags set there pick the code path.
 * useFakeBottomSheet chooses between the bottom navigation plus fragment back stack and the
 * anchor-point bottom sheet, and wideLayout turns on the search panel and full-map padding.
 * resultsHiddenPending and ignoreBackPress carry state from setResultsHidden and resetPanels into
 * later back-press handling.
 */
package fr.ixsator.product.presentation.view.controller;

import static android.support.design.widget.BottomSheetBehavior.STATE_COLLAPSED;
import static android.support.design.widget.BottomSheetBehavior.STATE_DRAGGING;
import static android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED;
import static android.support.design.widget.BottomSheetBehavior.STATE_HIDDEN;
import static android.support.design.widget.BottomSheetBehavior.STATE_SETTLING;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.animation.MapOverlayAnimator;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.presenter.MainActivityPresenter;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.MainActivityBottomSheetCallback;
import fr.ixsator.product.presentation.view.custom.ExpandableSideLayout;
import fr.ixsator.product.presentation.view.custom.NonSwipeableViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetBehaviorWithAnchorPoint;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;
import fr.ixsator.product.presentation.view.listener.StopInfoBottomSheetListener;

import javax.inject.Inject;

/**
 * Controls the visual state of the main screen.
 */
public class MainActivityVisualStateControllerImpl {

    /**
     * Used only to read resources: the fake-bottom-sheet boolean, the padding integers and the top
     * band dimension.
     */
    private final Context context;
    private final DeviceDimensionManager deviceDimensionManager;
    private final MapOverlayAnimator mapOverlayAnimator;
    private final SnackBarFactory snackBarFactory;
    private final DrawablePainter drawablePainter;

    /**
     * This and every view field below stay null until initialize assigns them, so a public method
     * that uses a view throws NullPointerException if it is called earlier.
     */
    private AppBarLayout appBarLayout;
    private MapWrapper mapWrapper;
    private RelativeLayout bottomPanelLayout;
    private BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior;
    private ImageView overlayIconOne;
    private ImageView overlayIconTwo;
    private ImageView overlayIconThree;
    private ImageView overlayIconFour;
    private ImageView animatedIcon;
    private View snackbarContainer;
    private LinearLayout tripLayout;
    private DrawerLayout drawerLayout;
    private NavigationView leftNavigationView;
    private NavigationView rightNavigationView;
    private LinearLayout resultsLayout;
    private ViewPagerBottomSheetBehavior viewPagerBottomSheet;
    private FrameLayout fragmentContainer;
    private NonSwipeableViewPager viewPager;
    private Toolbar toolbar;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private LinearLayout planTripLayout;
    private View searchPanelView;
    /**
     * Read from the use_fake_bottom_sheet boolean resource in initialize. When true,
     * bottomNavigation and the fragment back stack stand in for bottomSheetBehavior, and methods
     * such as onBackPressed, hideBottomSheet and applySearchViewState branch on it.
     */
    private boolean useFakeBottomSheet;
    /**
     * Written by setResultsHidden and consumed by handleBackStackEmpty, which shows resultsLayout
     * again once the back stack empties and then resets this flag, so it acts only once.
     */
    private boolean resultsHiddenPending;
    private ExpandableSideLayout sideLayout;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener;
    private BottomNavigationView bottomNavigation;
    private View focusableView;
    private View clickableView;
    private StopInfoBottomSheetListener stopInfoListener;
    /**
     * On wide layouts the search panel is shown, the second top icon is forced GONE, and
     * showOverlay and resetPanels apply FULL_MAP padding.
     */
    private boolean wideLayout;
    /**
     * Set by resetPanels so that, in fake-bottom-sheet mode, the next back press is still handled
     * (returning true) even on the home tab with an empty back stack; onBackPressed clears it once
     * it has been used.
     */
    private boolean ignoreBackPress = false;


    /**
     * Only stores collaborators; nothing here touches views, which come later through initialize.
     */
    @Inject
    public MainActivityVisualStateControllerImpl(Context context, DeviceDimensionManager deviceDimensionManager, MapOverlayAnimator mapOverlayAnimator, SnackBarFactory snackBarFactory, DrawablePainter drawablePainter) {
        this.context = context;
        this.deviceDimensionManager = deviceDimensionManager;
        this.mapOverlayAnimator = mapOverlayAnimator;
        this.snackBarFactory = snackBarFactory;
        this.drawablePainter = drawablePainter;
        this.resultsHiddenPending = false;
    }

    /**
     * Stores all view references required by the controller and sets up the bottom sheets.
     */
    public void initialize(
            AppBarLayout appBarLayout,
            MapWrapper mapWrapper,
            RelativeLayout bottomPanel,
            LinearLayout planTripView,
            BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior,
            ImageView overlayIconOne,
            ImageView overlayIconTwo,
            ImageView overlayIconThree,
            ImageView overlayIconFour,
            ImageView animatedIcon,
            View snackbarContainer,
            LinearLayout tripLayout,
            DrawerLayout drawerLayout,
            NavigationView leftNavigationDrawer,
            NavigationView rightNavigationDrawer,
            LinearLayout resultsLayout,
            ViewPagerBottomSheetBehavior viewPagerBottomSheet,
            FrameLayout fragmentContainer,
            StopInfoBottomSheetListener bottomSheetListener,
            NonSwipeableViewPager viewPager,
            Toolbar toolbar,
            ImageView firstIcon,
            ImageView secondIcon,
            LinearLayout searchPanelView,
            boolean wideLayout,
            ExpandableSideLayout sideLayout,
            BottomNavigationView bottomNavigation,
            BottomNavigationView.OnNavigationItemSelectedListener navigationListener,
            LinearLayout focusableView,
            LinearLayout clickableView
    ) {
        this.appBarLayout = appBarLayout;
        this.mapWrapper = mapWrapper;
        this.bottomPanelLayout = bottomPanel;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.overlayIconOne = overlayIconOne;
        this.overlayIconTwo = overlayIconTwo;
        this.overlayIconThree = overlayIconThree;
        this.overlayIconFour = overlayIconFour;
        this.animatedIcon = animatedIcon;
        this.snackbarContainer = snackbarContainer;
        this.drawerLayout = drawerLayout;
        this.leftNavigationView = leftNavigationDrawer;
        this.rightNavigationView = rightNavigationDrawer;
        this.resultsLayout = resultsLayout;
        this.viewPagerBottomSheet = viewPagerBottomSheet;
        this.stopInfoListener = bottomSheetListener;
        this.fragmentContainer = fragmentContainer;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.searchPanelView = searchPanelView;
        this.wideLayout = wideLayout;
        this.sideLayout = sideLayout;
        this.bottomNavigation = bottomNavigation;
        // Assigned before the branch below because that branch picks the setup path from it.
        this.useFakeBottomSheet = context.getResources().getBoolean(R.bool.use_fake_bottom_sheet);
        this.navigationListener = navigationListener;
        this.clickableView = clickableView;
        this.focusableView = focusableView;
        this.tripLayout = tripLayout;
        this.planTripLayout = planTripView;

        // Fake mode only needs the navigation listener; otherwise the anchor-point sheet gets its
        // callback, sizing and focus rules and starts hidden.
        if (useFakeBottomSheet) {
            setNavigationListener();
        } else {
            setupBottomSheet(bottomSheetBehavior, tripLayout, appBarLayout);
        }

        // Runs in both modes. The results sheet callback forwards slides to stopInfoListener,
        // which was assigned above, so that assignment has to stay before this call.
        setupViewPagerBehavior(viewPagerBottomSheet, resultsLayout);
        restoreSearchPanel();
        // Applies the DEFAULT map type so the top icons are tinted and the map type is set from
        // the start.
        applyMapType(MapType.DEFAULT);
    }

    /**
     * Shows the provided snackbar and its container.
     *
     * @param snackBar snackbar to display.
     */
    public void showSnackbar(Snackbar snackBar) {
        // A null snackbar is skipped, but the container is still shown and the icon animation
        // still starts.
        if (snackBar != null) {
            snackBar.show();
        }

        snackbarContainer.setVisibility(View.VISIBLE);

        // startAnimation casts the animated icon's drawable to AnimationDrawable, so that view
        // must hold one or a ClassCastException follows.
        startAnimation();
    }

    /**
     * Hides the bottom sheet, or with the fake bottom sheet clears the fragments and selects the home item.
     *
     * @param fragmentCoordinator controller used to clear the fragments.
     */
    public void showItineraryState(FragmentVisualStateController fragmentCoordinator) {
        // With the real sheet only the sheet is hidden; in fake mode the fragments are cleared and
        // the home tab is selected instead.
        if (!useFakeBottomSheet) {
            bottomSheetBehavior.setState(STATE_HIDDEN);
        } else {
            fragmentCoordinator.clearBackStack();

            disableFocusableViews();

            bottomNavigation.setSelectedItemId(R.id.action_home);
        }

    }

    /**
     * Applies map type visuals, tint and platform map state.
     *
     * @param mapType map type to apply.
     */
    public void applyMapType(MapType mapType) {
        // Both top icons get the map type's tint before the map wrapper switches to the matching
        // map constant.
        tintIcons(mapType.getTintColorRes());
        mapWrapper.setMapType(mapType.getMapTypeConstant());
    }

    /**
     * Applies one supported main activity search view state.
     *
     * @param uiState search view state to apply.
     */
    public void applySearchViewState(SearchViewUiState uiState) {
        if (useFakeBottomSheet) {
            if (uiState == SearchViewUiState.DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL) {

            }
            // In fake mode the bottom navigation is the panel, so it is made visible; the
            // real-sheet branch hides the sheet and removes the navigation.
            bottomNavigation.setVisibility(VISIBLE);
        } else {
            bottomSheetBehavior.setState(STATE_HIDDEN);
            bottomNavigation.setVisibility(GONE);
        }

        // Both modes then share the same reset: focus views off, results gone, search panel shown
        // on wide layouts only, top icons invisible, app bar expanded, DEFAULT padding.
        disableFocusableViews();

        resultsLayout.setVisibility(GONE);

        showSearchPanel();

        setIconsVisibility(INVISIBLE);

        // On KitKat and older the app bar is expanded without animation (second argument false);
        // newer versions use the animated overload.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            appBarLayout.setExpanded(true, false);
        } else {
            appBarLayout.setExpanded(true);
        }

        applyMapPadding(CustomMapPadding.DEFAULT);
    }

    /**
     * Stores whether the results layout must be shown again once the back stack is empty.
     *
     * @param shouldHideResults true if the results layout was hidden.
     */
    public void setResultsHidden(boolean shouldHideResults) {
        resultsHiddenPending = shouldHideResults;
    }

    /**
     * Hides the overlay associated to a map item.
     *
     * @param resetMap true to reset map.
     * @param restoreSearchState true to restore search state.
     */
    public void hideOverlay(boolean resetMap, boolean restoreSearchState) {
        // The map is refreshed only on request, so callers can hide the overlay while keeping what
        // the map shows.
        if (resetMap) {
            mapWrapper.refreshAll();
        }

        bottomPanelLayout.setVisibility(GONE);

        // Counterpart of animateExpand in showOverlay: the four overlay icons go back to their
        // rest positions.
        mapOverlayAnimator.resetPositions(
                overlayIconOne,
                overlayIconTwo,
                overlayIconThree,
                overlayIconFour
        );

        // On wide layouts showOverlay switched to the full-map setup, so restoring the DEFAULT
        // search state brings back the search panel and DEFAULT padding; narrow layouts keep their
        // state.
        if (wideLayout && restoreSearchState) {
            applySearchViewState(SearchViewUiState.DEFAULT);
        }
    }

    /**
     * Resolves the back pressed behaviour from UI state.
     *
     * @param fragmentManager fragment stack used to pop fragments.
     * @param presenter main activity presenter.
     * @return true when the back press was handled, false otherwise.
     */
    public boolean onBackPressed(FragmentManager fragmentManager, MainActivityPresenter presenter) {
        // Open drawers are checked first, left then right, and closing one consumes the back press
        // on its own.
        if (drawerLayout.isDrawerOpen(leftNavigationView)) {

            drawerLayout.closeDrawer(leftNavigationView);

            return true;
        }

        if (drawerLayout.isDrawerOpen(rightNavigationView)) {

            drawerLayout.closeDrawer(rightNavigationView);

            return true;
        }

        boolean fragmentPopped = false;

        // popBackStackImmediate throws IllegalStateException once the fragment manager has saved
        // its state, so nothing is popped in that case.
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {

            fragmentManager.popBackStackImmediate();

            // Called after the pop so it sees the new count and reacts only when the stack has
            // just become empty.
            handleBackStackEmpty(fragmentManager, presenter);

            fragmentPopped = true;

            // With the real sheet, popping a fragment is the whole response; fake mode goes on to
            // reset to the home tab.
            if (!useFakeBottomSheet) {
                return true;
            }
        }

        if (!useFakeBottomSheet) {

            // Sheet hidden: the press is not handled and goes back to the activity. State 6, the
            // custom state that hideBottomSheet sets: the DEFAULT search view is restored. Any
            // other state: the sheet is hidden. Both handled cases then fall through to the common
            // reset below.
            if (bottomSheetBehavior.getState() == STATE_HIDDEN) {

                return false;

            } else if (bottomSheetBehavior.getState() == 6) {

                applySearchViewState(SearchViewUiState.DEFAULT);

            } else {

                bottomSheetBehavior.setState(STATE_HIDDEN);
            }

        } else {

            // The press is left to the activity only when nothing was popped, the stack is empty,
            // home is selected and no resetPanels call is pending.
            if (!fragmentPopped && fragmentManager.getBackStackEntryCount() == 0 && bottomNavigation.getSelectedItemId() == R.id.action_home && !ignoreBackPress) {
                return false;
            }

            ignoreBackPress = false;

            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        }

        // Empties whatever is left on the back stack, in either mode, so the screen returns to its
        // root.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }

        // Common end for every handled case: focus views off, plan trip shown, home tab selected,
        // and true returned.
        disableFocusableViews();

        showPlanTrip();

        bottomNavigation.setSelectedItemId(R.id.action_home);

        return true;
    }

    /**
     * Dismisses the provided snackbar and hides its container.
     *
     * @param snackBar snackbar to dismiss.
     */
    public void dismissSnackbar(Snackbar snackBar) {
        // Null-safe like showSnackbar; the container is hidden even when there is no snackbar.
        if (snackBar != null) {
            snackBar.dismiss();
        }

        snackbarContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the plan trip container.
     */
    public void hidePlanTrip() {
        planTripLayout.setVisibility(GONE);
    }

    /**
     * Shows the plan trip container.
     */
    public void showPlanTrip() {
        planTripLayout.setVisibility(VISIBLE);
    }

    /**
     * Shows the overlay associated to a map item.
     */
    public void showOverlay() {
        // On wide layouts showFullMap already hides the sheet and sets FULL_MAP, but the
        // hideBottomSheet call that follows applies ITEM_SELECTED again, so ITEM_SELECTED is the
        // padding that remains.
        if (wideLayout) {
            showFullMap();
        }

        hideBottomSheet();

        // The results sheet is collapsed so it does not cover the overlay panel shown next.
        viewPagerBottomSheet.setState(STATE_COLLAPSED);

        bottomPanelLayout.setVisibility(View.VISIBLE);

        mapOverlayAnimator.animateExpand(
                overlayIconOne,
                overlayIconTwo,
                overlayIconThree,
                overlayIconFour
        );
    }

    /**
     * Hides the bottom navigation or updates the bottom sheet state, then applies the item selected map padding.
     */
    public void hideBottomSheet() {

        // In fake mode hiding means removing the bottom navigation; the real sheet is made
        // hideable and moved to custom state 6, which onBackPressed checks for.
        if (useFakeBottomSheet) {

            bottomNavigation.setVisibility(GONE);

        } else {

            bottomSheetBehavior.setHideable(true);

            // state specific to BottomSheetBehaviorWithAnchorPoint
            bottomSheetBehavior.setState(6);
        }

        // ITEM_SELECTED uses the base padding on all four sides, dropping DEFAULT's larger bottom
        // value.
        applyMapPadding(CustomMapPadding.ITEM_SELECTED);
    }

    public void collapseBottomSheet() {
        // No-op in fake mode, where no real bottom sheet is used.
        if (!useFakeBottomSheet)
            bottomSheetBehavior.setState(STATE_COLLAPSED);
    }

    public void toggleBottomSheet() {
        // Toggles the results sheet, not the main one; any state other than expanded, including
        // hidden, goes to expanded.
        if (viewPagerBottomSheet.getState() == STATE_EXPANDED) {
            viewPagerBottomSheet.setState(STATE_COLLAPSED);
        } else {
            viewPagerBottomSheet.setState(STATE_EXPANDED);
        }
    }

    /**
     * Makes the focus views focusable and visible.
     */
    public void enableFocusableViews() {
        // Counterpart of disableFocusableViews: both views can take focus again and focusableView
        // becomes visible.
        clickableView.setFocusable(true);

        clickableView.setClickable(true);

        focusableView.setFocusable(true);

        focusableView.setVisibility(VISIBLE);
    }

    /**
     * Makes the focus views unfocusable and invisible.
     */
    public void disableFocusableViews() {
        clickableView.setFocusable(false);

        clickableView.setClickable(false);

        // Focus is cleared before the view becomes unfocusable so it is not left on a view that
        // can no longer hold it; INVISIBLE keeps the view's layout space.
        focusableView.clearFocus();

        focusableView.setFocusable(false);

        focusableView.setVisibility(INVISIBLE);
    }

    public void hideSearchPanel() {
        searchPanelView.setVisibility(GONE);
    }

    /**
     * Shows the search panel on wide layouts.
     */
    public void showSearchPanel() {
        // Narrow layouts never show the panel here, while hideSearchPanel hides it regardless of
        // layout.
        if (wideLayout) {
            searchPanelView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the side panel
     */
    public void hideSideLayout() {
        sideLayout.setVisibility(GONE);
    }

    /**
     * Shows the side panel
     */
    public void showSideLayout() {
        sideLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the bottom sheet, shows the top icons and collapses the app bar and the side layout.
     */
    public void resetPanels() {
        // Set first so the next back press in fake mode is handled rather than leaving the screen.
        ignoreBackPress = true;

        hideBottomSheet();

        if (wideLayout) {
            // Traced padding: narrow layouts end with ITEM_SELECTED from hideBottomSheet; wide
            // layouts end with FULL_MAP because showFullMap applies it last.
            showFullMap();
        }

        setIconsVisibility(View.VISIBLE);

        appBarLayout.setExpanded(false);

        sideLayout.close();
    }

    /**
     * Applies a padding to the map.
     *
     * @param mapPadding preset of padding.
     */
    private void applyMapPadding(CustomMapPadding mapPadding) {
        // Each preset holds resource ids, resolved to integers at every call. The preset stores
        // top, right, bottom, left, while setPadding takes left, top, right, bottom; for FULL_MAP
        // that gives (base, full_map_top, base, full_map_bottom).
        mapWrapper.setPadding(
                resolveInteger(mapPadding.leftPadding),
                resolveInteger(mapPadding.topPadding),
                resolveInteger(mapPadding.rightPadding),
                resolveInteger(mapPadding.bottomPadding)
        );
    }

    private void tintIcons(int tintColorRes) {
        // SRC_ATOP draws the tint color only over the drawable's opaque pixels, so the icon keeps
        // its shape; both icons get the same color.
        drawablePainter.tintDrawableWithColorRes(
                firstIcon.getDrawable(),
                tintColorRes,
                PorterDuff.Mode.SRC_ATOP
        );

        drawablePainter.tintDrawableWithColorRes(
                secondIcon.getDrawable(),
                tintColorRes,
                PorterDuff.Mode.SRC_ATOP
        );
    }

    /**
     * Resolves an integer resource.
     *
     * @param resId integer resource identifier.
     * @return integer value.
     */
    private int resolveInteger(int resId) {
        // Resources are read on every call; nothing is cached.
        return context.getResources().getInteger(resId);
    }

    /**
     * Applies initial bottom sheet state and top bar behavior.
     *
     * @param bottomSheetBehavior bottom sheet behavior.
     * @param tripLayout bottom sheet trip layout.
     * @param appBarLayout app bar layout.
     */
    private void setupBottomSheet(
            final BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior,
            final LinearLayout tripLayout,
            final AppBarLayout appBarLayout
    ) {
        // The same band height goes to the sheet callback and makes tripLayout taller than the
        // screen: for example a 1920 px screen and a 150 px band give a 2070 px layout.
        final int topBandHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.trip_follow__top_band_size);

        bottomSheetBehavior.addBottomSheetCallback(new MainActivityBottomSheetCallback(
                topBandHeight,
                bottomSheetBehavior,
                viewPager,
                fragmentContainer,
                toolbar,
                appBarLayout
        ));

        // Focus goes to fragmentContainer, while FOCUS_BLOCK_DESCENDANTS and setFocusable(false)
        // keep the pager and its children from taking focus.
        fragmentContainer.requestFocus();

        bottomSheetBehavior.setState(STATE_HIDDEN);

        viewPager.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        viewPager.setFocusable(false);

        final int deviceHeight = deviceDimensionManager.getHeightPixels();

        // The existing params are changed in place, which does not trigger a layout pass on its
        // own, hence requestLayout.
        tripLayout.getLayoutParams().height = deviceHeight + topBandHeight;

        tripLayout.requestLayout();
    }

    /**
     * Applies results panel behavior and sizing.
     *
     * @param viewPagerBottomSheet results bottom sheet behavior.
     * @param resultsLayout results layout.
     */
    private void setupViewPagerBehavior(
            final ViewPagerBottomSheetBehavior viewPagerBottomSheet,
            final LinearLayout resultsLayout
    ) {
        final int headerHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.trip_follow__top_band_size);

        final ViewGroup.LayoutParams resultsLayoutParams = resultsLayout.getLayoutParams();

        // Results fill the screen minus the top band, for example 1920 − 150 = 1770 px;
        // setLayoutParams then relayouts the view.
        resultsLayoutParams.height = deviceDimensionManager.getHeightPixels() - headerHeight;

        resultsLayout.setLayoutParams(resultsLayoutParams);

        viewPagerBottomSheet.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(final View bottomSheet, int newState) {
                // Only stable visible states trigger the refresh, and it is posted so the relayout
                // and redraw run after the state change has finished.
                if (newState != STATE_HIDDEN && newState != STATE_DRAGGING && newState != STATE_SETTLING) {
                    bottomSheet.post(new Runnable() {
                        @Override
                        public void run() {
                            bottomSheet.requestLayout();
                            bottomSheet.invalidate();
                        }
                    });
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Every slide offset of the results sheet is passed to stopInfoListener.
                stopInfoListener.onSlide(slideOffset);
            }
        });
    }

    /**
     * Sets the visibility of the top icons; the second one stays hidden on wide layouts.
     *
     * @param visibility View visibility constant.
     */
    private void setIconsVisibility(int visibility) {
        // On wide layouts the second icon is forced GONE whatever visibility was asked for,
        // VISIBLE included.
        firstIcon.setVisibility(visibility);

        if (wideLayout) {
            hideSecondIcon();
        } else {
            secondIcon.setVisibility(visibility);
        }
    }

    /**
     * Applies visual state after one fragment is removed from the backstack.
     *
     * @param fragmentManager fragment manager after pop operation.
     * @param presenter main activity presenter.
     */
    private void handleBackStackEmpty(FragmentManager fragmentManager, MainActivityPresenter presenter) {
        // Acts only when the pop emptied the stack: the presenter shows the current itinerary, and
        // a pending results layout is shown again once; in fake mode hideBottomSheet then removes
        // the navigation and applies ITEM_SELECTED padding.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            presenter.showCurrentItinerary();

            if (resultsHiddenPending) {
                resultsLayout.setVisibility(View.VISIBLE);
                resultsHiddenPending = false;

                if (useFakeBottomSheet) {
                    hideBottomSheet();
                }
            }
        }
    }

    /**
     * Hides the second top panel icon.
     */
    private void hideSecondIcon() {
        secondIcon.setVisibility(GONE);
    }

    /**
     * Starts the animation drawn by the overlay icon.
     */
    private void startAnimation() {
        // The drawable is cast and started on every showSnackbar call.
        AnimationDrawable animation = (AnimationDrawable) animatedIcon.getDrawable();
        animation.start();
    }

    private void setNavigationListener() {
        // Registered only in fake mode, where bottomNavigation drives screen changes.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
    }

    private void restoreSearchPanel() {
        // Used by initialize; same effect as showSearchPanel.
        if (wideLayout) {
            searchPanelView.setVisibility(View.VISIBLE);
        }
    }

    private void showFullMap() {
        // hideBottomSheet applies ITEM_SELECTED first, so FULL_MAP has to be applied afterwards to
        // take effect.
        hideBottomSheet();

        applyMapPadding(CustomMapPadding.FULL_MAP);
    }

    /**
     * Map padding presets, given as integer resources.
     */
    enum CustomMapPadding {

        /**
         * Values are integer resource ids, not pixels; the constructor order is top, right,
         * bottom, left, which applyMapPadding reorders for setPadding.
         */
        DEFAULT(
                R.integer.generated__base_padding,
                R.integer.generated__base_padding,
                R.integer.generated__default_bottom_padding,
                R.integer.generated__base_padding
        ),

        ITEM_SELECTED(
                R.integer.generated__base_padding,
                R.integer.generated__base_padding,
                R.integer.generated__base_padding,
                R.integer.generated__base_padding
        ),

        FULL_MAP(
                R.integer.generated__full_map_top_padding,
                R.integer.generated__base_padding,
                R.integer.generated__full_map_bottom_padding,
                R.integer.generated__base_padding
        );

        private final int topPadding;
        private final int rightPadding;
        private final int bottomPadding;
        private final int leftPadding;

        CustomMapPadding(
                int topPadding,
                int rightPadding,
                int bottomPadding,
                int leftPadding
        ) {
            this.topPadding = topPadding;
            this.rightPadding = rightPadding;
            this.bottomPadding = bottomPadding;
            this.leftPadding = leftPadding;
        }
    }

}
