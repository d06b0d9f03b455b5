/*
 * Navigation action names as lowercase strings, with a case-insensitive lookup that turns an
 * incoming action string into an entry.
 */
package fr.ixsator.product.presentation.view.type;

public enum SpecificNavigationActionType {

    OPEN_SEARCH_VIEW("open_search_view"),
    OPEN_SERVICE_UPDATE("open_service_update"),
    /**
     * The string here is "open_external_app", so lookups must use that text, not the constant's
     * name.
     */
    START_EXTERNAL_APP("open_external_app"),
    OPEN_PLANS("open_plans"),
    OPEN_MTICKET("open_mticket"),
    OPEN_FEEDBACK("open_feedback"),
    OPEN_HELP("open_help"),
    OPEN_SHARE("open_share"),
    OPEN_RATE("open_rate"),
    OPEN_TUTORIAL("open_tutorial"),
    OPEN_SCHEDULES("open_schedules"),
    OPEN_CREDITS("open_credits"),
    OPEN_HOME("open_home"),
    OPEN_PRIVACY_SETTINGS("open_privacy_settings"),
    OPEN_SPECIFIC_URL("open_specific_url"),
    OPEN_AIRPORT("open_airport"),
    SHOW_VERSION("show_version"),
    NO_PROCESS("");

    private final String actionName;

    SpecificNavigationActionType(String actionName) {
        this.actionName = actionName;
    }

    /**
     * equalsIgnoreCase lets "OPEN_HOME" match OPEN_HOME. Any input that matches no entry,
     * including null, returns NO_PROCESS rather than null, so callers never get null back.
     */
    public static SpecificNavigationActionType fromActionName(String actionName) {
        for (SpecificNavigationActionType type : SpecificNavigationActionType.values()) {
            if (type.getActionName().equalsIgnoreCase(actionName)) {
                return type;
            }
        }
        return NO_PROCESS;
    }

    public String getActionName() {
        return actionName;
    }
}
