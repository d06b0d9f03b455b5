/*
 * Tutorial screens, each with the numeric id listed in the step-sequence integer array and the
 * string resources used to render and announce it: a title that MainTutorialManager formats with
 * the step's position and the step count, a message, the button text, the button's content
 * description, and a label spoken before the message. Constants are resolved from the array
 * through fromId. Several steps share string resources with another step.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

import fr.ixsator.android_v2.alterneo.R;

public enum TutorialStep {
    /**
     * Ids run from 1 to 10 and must stay distinct, because fromId returns the first constant with
     * a matching id.
     */
    PLAN_A_TRIP(1,
            R.string.tutorial_main_activity__plan_trip_title,
            R.string.tutorial_main_activity__plan_trip_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__plan_a_trip_accessibility),
    OPTIONS(2,
            R.string.tutorial_main_activity__options_title,
            R.string.tutorial_main_activity__options_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__search_option_accessibility),
    /**
     * Shares its spoken accessibility label with OPTIONS.
     */
    SEARCH(3,
            R.string.tutorial_main_activity__search_title,
            R.string.tutorial_main_activity__search_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__search_option_accessibility),
    AROUND_ME(4,
            R.string.tutorial_main_activity__around_me_title,
            R.string.tutorial_main_activity__around_me_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__around_me_accessibility),
    FAVOURITES(5,
            R.string.tutorial_main_activity__favourites_title,
            R.string.tutorial_main_activity__favourites_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__favourites_accessibility),
    MY_TRIPS(6,
            R.string.tutorial_main_activity__my_trips_title,
            R.string.tutorial_main_activity__my_trips_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__my_trips_accessibility),
    /**
     * Reuses the MY_TRIPS accessibility label.
     */
    SCHEDULES(7,
            R.string.tutorial_main_activity__schedules_title,
            R.string.tutorial_main_activity__schedules_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__my_trips_accessibility),
    /**
     * Uses the end-button text and description instead of the next-button strings.
     */
    MEMBER_AREA(8,
            R.string.tutorial_main_activity__member_area_title,
            R.string.tutorial_main_activity__member_area_message,
            R.string.tutorial_main_activity__end_button_text,
            R.string.tutorial_main_activity__end_button_text_accessibility,
            R.string.tutorial_main_activity__menu_accessibility),
    /**
     * Reuses AROUND_ME's message and accessibility label, with its own title.
     */
    HOME(9,
            R.string.tutorial_main_activity__home_title,
            R.string.tutorial_main_activity__around_me_message,
            R.string.tutorial_main_activity__next_button_text,
            R.string.tutorial_main_activity__next_button_text_accessibility,
            R.string.tutorial_main_activity__around_me_accessibility),
    /**
     * Uses the same string resources as MEMBER_AREA for title, message, end button and label, so
     * the two read the same.
     */
    MENU(10,
            R.string.tutorial_main_activity__member_area_title,
            R.string.tutorial_main_activity__member_area_message,
            R.string.tutorial_main_activity__end_button_text,
            R.string.tutorial_main_activity__end_button_text_accessibility,
            R.string.tutorial_main_activity__menu_accessibility);

    /**
     * Value matched against the entries of the step-sequence array.
     */
    private final int id;
    /**
     * String resource formatted with the position and the total number of steps.
     */
    private final int titleRes;
    private final int messageRes;
    private final int buttonTextRes;
    /**
     * Content description set on the step's button.
     */
    private final int buttonAccessibilityRes;
    /**
     * Spoken before the message when the step is announced.
     */
    private final int accessibilityRes;

    TutorialStep(int id, int titleRes, int messageRes, int buttonTextRes,
        int buttonAccessibilityRes, int accessibilityRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonTextRes = buttonTextRes;
        this.buttonAccessibilityRes = buttonAccessibilityRes;
        this.accessibilityRes = accessibilityRes;
    }

    /**
     * Linear search over values(). An id with no constant maps to PLAN_A_TRIP, so the result is
     * never null.
     */
    public static TutorialStep fromId(int id) {
        for (TutorialStep step : values()) {
            if (step.getId() == id) {
                return step;
            }
        }
        return PLAN_A_TRIP;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getAccessibilityRes() {
        return accessibilityRes;
    }

    public int getButtonAccessibilityRes() {
        return buttonAccessibilityRes;
    }
}
