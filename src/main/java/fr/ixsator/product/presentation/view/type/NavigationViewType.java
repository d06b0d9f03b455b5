package fr.ixsator.product.presentation.view.type;

/**
 * One entry of the navigation menu, built by NavigationMenuItemMapper from one line of the menu
 * string array. Constructor arguments follow the fields of that line, in order: order, show icon,
 * icon, text, section, in-app, parameter (URL), absolute URL, action.
 */
public class NavigationViewType {
    private final int id;
    private final boolean iconVisible;
    private final int iconRes;
    private final int titleRes;
    private final boolean section;
    private final boolean inAppAction;
    private final String parameter;
    private final boolean absoluteUrl;
    private final SpecificNavigationActionType actionType;

    public NavigationViewType(int id, boolean iconVisible, int iconRes, int titleRes, boolean section,
                              boolean inAppAction, String parameter, boolean absoluteUrl,
                              SpecificNavigationActionType actionType) {
        this.id = id;
        this.iconVisible = iconVisible;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.section = section;
        this.inAppAction = inAppAction;
        this.parameter = parameter;
        this.absoluteUrl = absoluteUrl;
        this.actionType = actionType;
    }

    /**
     * The menu order, also used as the stable id of the row.
     */
    public long getId() {
        return this.id;
    }

    public boolean isIconVisible() {
        return this.iconVisible;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public boolean isSection() {
        return this.section;
    }

    public boolean isInAppAction() {
        return this.inAppAction;
    }

    public String getParameter() {
        return this.parameter;
    }

    public boolean isAbsoluteUrl() {
        return this.absoluteUrl;
    }

    public SpecificNavigationActionType getActionType() {
        return this.actionType;
    }
}
