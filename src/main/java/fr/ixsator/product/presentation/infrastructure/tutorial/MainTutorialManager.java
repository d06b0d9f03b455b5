/*
 * Builds and runs a step-by-step ShowcaseView tour of the main screen. start reads the step order
 * from an integer-array resource and maps each id to a TutorialStep. For each step it creates one
 * overlay and hides it at once; the overlay spotlights either a point over the toolbar or bottom
 * navigation, or a view inside the current fragment. restartFromFirstStep, called directly or
 * through onIndexReached, sets currentStep to the first step, and startTutorial shows it after a
 * delay with a screen-reader announcement. Listeners built around this manager call onNextClicked,
 * which walks stepSequence until the last step records completion in UserPreferences. start must
 * run before any other step method.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.PointTarget;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.common.primitives.Ints;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.view.ShowcaseViewFactory;
import fr.ixsator.product.presentation.view.custom.ViewCoordinateProvider;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelLightFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainTutorialManager implements MainTutorialCallback {

    private final ShowcaseViewFactory showcaseViewFactory;
    private final UserPreferences userPreferences;
    private final ClickListenerFactory clickListenerFactory;
    private final ViewCoordinateProvider viewCoordinateProvider;
    private final DrawableProvider drawableProvider;
    private final AccessibilityController accessibilityController;
    /**
     * Set by start and used by every later call for resources, strings and buttons; null until
     * start runs.
     */
    private Activity activity;
    /**
     * One overlay per built step, all created hidden; only announceCurrentStep shows one.
     */
    private final Map<TutorialStep, ShowcaseView> showcaseViewsByStep = new HashMap<>();
    /**
     * Steps in the order start added them, following the resource array; a step's position here
     * gives its number in the title and drives the next and last checks.
     */
    private final List<TutorialStep> stepSequence = new ArrayList<>();
    /**
     * Step being shown; null until restartFromFirstStep sets it to the first entry of
     * stepSequence.
     */
    private TutorialStep currentStep;
    /**
     * Total shown in titles: the array length, or one less when OPTIONS is left out (see start).
     */
    private int stepCount;
    /**
     * Loaded from preferences in the constructor and set to true the first time startTutorial
     * runs; onIndexReached and isCurrentStepVisible check it.
     */
    private boolean tutorialDone;
    /**
     * True when start received an ItineraryPanelLightFragment; it changes the plan-trip target,
     * whether OPTIONS is built, and where the button sits.
     */
    private boolean inItineraryPanelLight;

    @Inject
    public MainTutorialManager(ShowcaseViewFactory showcaseViewFactory, UserPreferences userPreferences,
                               ClickListenerFactory clickListenerFactory,
                               ViewCoordinateProvider viewCoordinateProvider, DrawableProvider drawableProvider,
                               AccessibilityController accessibilityController) {
        this.showcaseViewFactory = showcaseViewFactory;
        this.userPreferences = userPreferences;
        this.clickListenerFactory = clickListenerFactory;
        this.viewCoordinateProvider = viewCoordinateProvider;
        this.drawableProvider = drawableProvider;
        this.accessibilityController = accessibilityController;
        tutorialDone = userPreferences.isMainTutorialDone();
    }

    /**
     * Integer division of the view's current width, e.g. 1080 px over 10 gives 108. A view not yet
     * laid out gives 0, and a divider of 0 throws ArithmeticException.
     */
    private int computeWidthStep(View view, int widthDivider) {
        return view.getWidth() / widthDivider;
    }

    /**
     * Text and content description come from the step's own resources, so steps using the
     * end-button strings show different wording on the same button style.
     */
    private Button createNextButton(TutorialStep step) {
        Button button = new Button(activity);
        button.setBackground(drawableProvider.getDrawable(R.drawable.tutorial_background_button));
        button.setTextColor(activity.getResources().getColor(R.color.generated__main_tutorial_manager__tutorial_button__text_color));
        button.setText(step.getButtonTextRes());
        button.setContentDescription(activity.getString(step.getButtonAccessibilityRes()));
        button.setFocusable(true);
        return button;
    }

    private ShowcaseView showPointStep(PointTarget pointTarget, TutorialStep step) {
        return showStep(pointTarget, step);
    }

    /**
     * Shared builder for every step. The title resource is formatted with the step's 1-based
     * position and stepCount, e.g. the third of five steps gets 3 and 5. The step must already be
     * in stepSequence, or indexOf returns -1 and the position shows as 0. Both listeners are built
     * with this manager as callback, and button placement comes from createButtonLayoutParams.
     */
    private ShowcaseView showStep(Target target, TutorialStep step) {
        OnShowcaseEventListener onShowcaseEventListener = clickListenerFactory.createMainTutorialDismissListener(this);
        View.OnClickListener onClickNextListener = clickListenerFactory.createTutorialNextStepListener(this);
        ShowcaseView showcaseView = showcaseViewFactory.createShowcaseViewWithText(activity, target,
            String.format(activity.getString(step.getTitleRes()), stepSequence.indexOf(step) + 1, stepCount),
            step.getMessageRes(), R.style.MainTutorialNextStepTheme, onShowcaseEventListener, onClickNextListener,
            createNextButton(step));
        showcaseView.setButtonPosition(createButtonLayoutParams());
        return showcaseView;
    }

    private ShowcaseView showViewStep(ViewTarget viewTarget, TutorialStep step) {
        return showStep(viewTarget, step);
    }

    /**
     * Bottom-bar steps compute a point on the bottom navigation view from the bottom grid sizes
     * plus a column and row read from integer resources, then register the step under the same
     * pattern as the other point steps.
     */
    private void showMenuStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        int menuOrdinate = activity.getResources().getInteger(R.integer.generated__main_tutorial_menu_abscissa_pos);
        Point menuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
            menuOrdinate, activity.getResources().getInteger(
                R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.MENU;
        // Added before the overlay is built so showStep can find the position for the title.
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(menuPoint), step);
        // Hidden at once: start builds every overlay up front, and only the current one is shown
        // later.
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    /**
     * Toolbar steps take their point from the toolbar's root view, using the toolbar grid sizes
     * passed in from start.
     */
    private void showSearchStep(Toolbar toolbar, int widthStep, int heightStep) {
        Point searchPoint = viewCoordinateProvider.getOffsetPoint(toolbar.getRootView(), widthStep, heightStep,
            activity.getResources().getInteger(R.integer.generated__main_tutorial_search_option_abscissa_pos),
            activity.getResources().getInteger(R.integer.generated__main_tutorial_search_option_ordinate_pos));
        TutorialStep step = TutorialStep.SEARCH;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(searchPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    /**
     * Spotlights a view in the current fragment rather than a point: the departure-and-arrival
     * block in the full panel, or the search view in the light panel. Both ids are looked up in
     * the fragment's view, so that view must already exist.
     */
    private void showPlanTripStep(BaseFragment currentFragment) {
        View viewToSpotlight;
        if (!inItineraryPanelLight) {
            viewToSpotlight = currentFragment.getView().findViewById(R.id.itinerary_inter_departure_and_arrival);
        } else {
            viewToSpotlight = currentFragment.getView().findViewById(R.id.itinerary_panel_light_searchview);
        }
        TutorialStep step = TutorialStep.PLAN_A_TRIP;
        stepSequence.add(step);
        ShowcaseView showcaseView = showViewStep(new ViewTarget(viewToSpotlight), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    private void showOptionsStep(BaseFragment currentFragment, boolean toolbarButtonsVisible,
                                 Toolbar toolbar, int widthStep, int heightStep) {
        // OPTIONS is left out only in the light panel with toolbar buttons hidden; start lowers
        // stepCount under exactly this condition so the totals in the titles stay right.
        if (!inItineraryPanelLight || toolbarButtonsVisible) {
            TutorialStep step = TutorialStep.OPTIONS;
            stepSequence.add(step);
            ShowcaseView showcaseView;
            // With toolbar buttons shown, the point uses the same resource coordinates as the
            // search step; otherwise a settings view inside the fragment is targeted.
            if (toolbarButtonsVisible) {
                Point optionsPoint = viewCoordinateProvider.getOffsetPoint(toolbar.getRootView(),
                    widthStep, heightStep, activity.getResources().getInteger(
                        R.integer.generated__main_tutorial_search_option_abscissa_pos),
                    activity.getResources().getInteger(
                        R.integer.generated__main_tutorial_search_option_ordinate_pos));
                showcaseView = showPointStep(new PointTarget(optionsPoint), step);
            } else {
                View viewToSpotlight = currentFragment.getView().findViewById(R.id.main_activity_plan_trip_settings);
                showcaseView = showViewStep(new ViewTarget(viewToSpotlight), step);
            }
            showcaseView.hide();
            showcaseViewsByStep.put(step, showcaseView);
        }
    }

    /**
     * Same integer division as computeWidthStep, applied to height.
     */
    private int computeHeightStep(View view, int heightDivider) {
        return view.getHeight() / heightDivider;
    }

    private void showAroundMeStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        Point bottomMenuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
            activity.getResources().getInteger(R.integer.generated__main_tutorial_around_me_abscissa_pos),
            activity.getResources().getInteger(R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.AROUND_ME;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(bottomMenuPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    /**
     * Uses the home column and row resources over the toolbar's root view, not the bottom bar.
     */
    private void showMemberAreaStep(Toolbar toolbar, int widthStep, int heightStep) {
        Point toolbarPoint = viewCoordinateProvider.getOffsetPoint(
            toolbar.getRootView(), widthStep, heightStep,
            activity.getResources().getInteger(R.integer.generated__main_tutorial_home_abscissa_pos),
            activity.getResources().getInteger(R.integer.generated__main_tutorial_home_ordinate_pos));
        TutorialStep step = TutorialStep.MEMBER_AREA;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(toolbarPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    /**
     * Same column resource as the member-area step, but with the bottom-bar row and grid sizes.
     */
    private void showHomeStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        int abscissa = activity.getResources().getInteger(R.integer.generated__main_tutorial_home_abscissa_pos);
        Point bottomMenuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
            abscissa, activity.getResources().getInteger(
                R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.HOME;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(bottomMenuPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    private void showFavouritesStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        int abscissa = activity.getResources().getInteger(R.integer.generated__main_tutorial_favourites_abscissa_pos);
        Point bottomMenuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
                abscissa, activity.getResources().getInteger(
                R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.FAVOURITES;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(bottomMenuPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    private void showMyTripsStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        int abscissa = activity.getResources().getInteger(R.integer.generated__main_tutorial_my_trips_abscissa_pos);
        Point bottomMenuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
                abscissa, activity.getResources().getInteger(
                        R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.MY_TRIPS;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(bottomMenuPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    private void showSchedulesStep(BottomNavigationView bottomNavigationView, int widthStep, int heightStep) {
        int abscissa = activity.getResources().getInteger(R.integer.generated__main_tutorial_schedules_abscissa_pos);
        Point bottomMenuPoint = viewCoordinateProvider.getOffsetPoint(bottomNavigationView, widthStep, heightStep,
                abscissa, activity.getResources().getInteger(
                        R.integer.generated__main_tutorial_bottom_layout_step_ordinate_pos));
        TutorialStep step = TutorialStep.SCHEDULES;
        stepSequence.add(step);
        ShowcaseView showcaseView = showPointStep(new PointTarget(bottomMenuPoint), step);
        showcaseView.hide();
        showcaseViewsByStep.put(step, showcaseView);
    }

    /**
     * Returns the step after currentStep. Callers check isLastStep first, because on the last step
     * get would throw IndexOutOfBoundsException.
     */
    private TutorialStep nextStep() {
        int currentStepPos = stepSequence.indexOf(currentStep);
        return stepSequence.get(currentStepPos + 1);
    }

    /**
     * Compares the current position with the final index; e.g. with 5 steps, position 4 is last.
     */
    private boolean isLastStep() {
        int currentStepPos = stepSequence.indexOf(currentStep);
        return currentStepPos == stepSequence.size() - 1;
    }

    /**
     * Shows the current overlay and announces the step's accessibility label followed directly by
     * its message, with no separator between them. currentStep must have an overlay in the map.
     */
    private void announceCurrentStep() {
        showcaseViewsByStep.get(currentStep).show();
        String announcement = activity.getString(currentStep.getAccessibilityRes()) +
            activity.getString(currentStep.getMessageRes());
        accessibilityController.announceText(AccessibilityEvent.TYPE_ANNOUNCEMENT, announcement);
    }

    /**
     * The button sits at the bottom of the overlay. In landscape outside the light panel it is
     * right-aligned with a right margin from resources; otherwise it is centred with no right
     * margin. The bottom margin always comes from resources.
     */
    private RelativeLayout.LayoutParams createButtonLayoutParams() {
        boolean isLandscape = this.activity.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;

        // rules holds a single RelativeLayout verb, which is reused below to decide the right
        // margin.
        int rules = (!inItineraryPanelLight && isLandscape) ?
            RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(rules);
        layoutParams.rightMargin = rules == RelativeLayout.ALIGN_PARENT_RIGHT
            ? activity.getResources().getInteger(R.integer.generated__main_tutorial_right_margin_in_pixel) : 0;
        layoutParams.bottomMargin =
            activity.getResources().getInteger(R.integer.generated__main_tutorial_bottom_margin_in_pixel);
        return layoutParams;
    }

    /**
     * Hides the current overlay first. On the last step it then records completion; otherwise it
     * moves one position along and shows the next step.
     */
    @Override
    public void onNextClicked() {
        showcaseViewsByStep.get(currentStep).hide();
        if (isLastStep()) {
            finishTutorial();
        } else {
            currentStep = nextStep();
            announceCurrentStep();
        }
    }

    /**
     * Restarts from the first step only when the tutorial is not flagged done and both indexes are
     * equal; any other call does nothing.
     */
    public void onIndexReached(int currentIndex, int indexReached) {
        if (!tutorialDone && currentIndex == indexReached) {
            restartFromFirstStep();
        }
    }

    /**
     * Resets earlier state, keeps the activity, and builds one hidden overlay for each id in the
     * step-sequence array. It shows nothing and does not set currentStep.
     */
    public void start(Activity activity, BaseFragment currentFragment, Toolbar toolbarToShow,
                      BottomNavigationView bottomNavigationView, boolean showToolbarButtons) {
        // Cleared so that calling start again neither appends duplicate steps nor keeps overlays
        // from an earlier activity.
        showcaseViewsByStep.clear();
        stepSequence.clear();
        this.activity = activity;
        int[] stepIds = this.activity.getResources().getIntArray(R.array.generated__main_tutorial_step_sequence);
        stepCount = stepIds.length;

        inItineraryPanelLight = currentFragment instanceof ItineraryPanelLightFragment;
        // Keeps stepCount in line with showOptionsStep, which adds nothing in this case; e.g. 6
        // ids including OPTIONS give titles counting to 5.
        if (!showToolbarButtons && inItineraryPanelLight && Ints.contains(stepIds, TutorialStep.OPTIONS.getId())) {
            stepCount--;
        }

        // The bottom bar's width is split into twice as many columns as the resource's step count,
        // e.g. 5 gives a divider of 10.
        int heightDividerForBothRows =
            this.activity.getResources().getInteger(R.integer.generated__main_tutorial_bottom_layout_number_of_step) * 2;
        int bottomWidthStep = computeWidthStep(bottomNavigationView, heightDividerForBothRows);
        int bottomHeightStep = computeHeightStep(bottomNavigationView, this.activity.getResources().getInteger(
            R.integer.generated__main_tutorial_bottom_layout_ordinate_divider));
        // The toolbar grid sizes are also taken from the bottom navigation view's width and
        // height, each with its own divider resource.
        int widthStep = computeWidthStep(bottomNavigationView,
            this.activity.getResources().getInteger(R.integer.generated__main_tutorial_toolbar_abscissa_divider));
        int heightStep = computeHeightStep(bottomNavigationView,
            this.activity.getResources().getInteger(R.integer.generated__main_tutorial_toolbar_ordinate_divider));
        for (int stepId : stepIds) {
            // fromId falls back to PLAN_A_TRIP for an id with no constant, so every entry yields a
            // non-null step and one of the cases below.
            TutorialStep stepToShow = TutorialStep.fromId(stepId);
            switch (stepToShow) {
                case PLAN_A_TRIP:
                    showPlanTripStep(currentFragment);
                    break;
                case OPTIONS:
                    showOptionsStep(currentFragment, showToolbarButtons, toolbarToShow, widthStep, heightStep);
                    break;
                case SEARCH:
                    showSearchStep(toolbarToShow, widthStep, heightStep);
                    break;
                case MEMBER_AREA:
                    showMemberAreaStep(toolbarToShow, widthStep, heightStep);
                    break;
                case HOME:
                    showHomeStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
                case MENU:
                    showMenuStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
                case AROUND_ME:
                    showAroundMeStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
                case FAVOURITES:
                    showFavouritesStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
                case MY_TRIPS:
                    showMyTripsStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
                case SCHEDULES:
                    showSchedulesStep(bottomNavigationView, bottomWidthStep, bottomHeightStep);
                    break;
            }
        }
    }

    /**
     * Only records completion; it does not hide the overlay that is showing.
     */
    @Override
    public void onSkipClicked() {
        finishTutorial();
    }

    /**
     * On the first run it marks the tutorial done in memory and in preferences, then shows the
     * current step after a delay read from resources. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, normally the main thread. currentStep
     * must already be set.
     */
    public void startTutorial() {
        if (!tutorialDone) {
            tutorialDone = true;
            userPreferences.setMainTutorialDone(true);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                announceCurrentStep();
            }
        }, activity.getResources().getInteger(R.integer.generated__main_tutorial_delay_millis_to_allow_launching));
    }

    /**
     * Does nothing if start has built no steps; otherwise it rewinds to the first step and shows
     * it through startTutorial.
     */
    public void restartFromFirstStep() {
        if (!stepSequence.isEmpty()) {
            currentStep = stepSequence.get(0);
            startTutorial();
        }
    }

    /**
     * Only writes completion to preferences; tutorialDone and any overlay that is showing are left
     * unchanged.
     */
    public void finishTutorial() {
        userPreferences.markMainTutorialDone();
    }

    /**
     * Hides the current overlay before recording completion; currentStep must have an overlay in
     * the map.
     */
    public void dismissCurrentStep() {
        showcaseViewsByStep.get(currentStep).hide();
        finishTutorial();
    }

    /**
     * False when the tutorial is flagged done, when no overlay exists for currentStep (including
     * before a step is chosen), or when that overlay is hidden.
     */
    public boolean isCurrentStepVisible() {
        ShowcaseView currentShowcaseView = showcaseViewsByStep.get(currentStep);
        return !tutorialDone && currentShowcaseView != null && currentShowcaseView.isShowing();
    }
}
