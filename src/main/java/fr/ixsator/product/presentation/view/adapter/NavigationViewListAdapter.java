/*
 * Feeds a RecyclerView navigation menu built from a string-array resource, which the mapper turns
 * into NavigationViewType entries once, at construction. getItemViewType sorts each entry into a
 * section header, a simple clickable item or a value row. createHolder then inflates the matching
 * layout, and bindHolder lets that holder's bind fill it. Clicks on simple items lead to the
 * in-app web view, the external browser, Navigator screens, intents or ExecuteActionInAppCallback
 * signals. tripPoint is the one piece of mutable state; it can be replaced through setTripPoint
 * and is read only by the airport action.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.CommonUrlConfiguration;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.NavigationMenuItemMapper;
import fr.ixsator.product.presentation.view.MainActivityView;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.ExecuteActionInAppCallback;
import fr.ixsator.product.presentation.view.type.NavigationViewType;
import fr.ixsator.product.presentation.view.type.SpecificNavigationActionType;

import java.util.Arrays;
import java.util.List;

public class NavigationViewListAdapter extends RecyclerView.Adapter {
    /**
     * VERSION and ACTION_SHOW are compared with the second and first underscore-separated parts of
     * an action name: "show" selects the value row type, and "version" selects which value is
     * shown.
     */
    private static final String VERSION = "version";
    private static final String ACTION_SHOW = "show";

    private final String baseUrl;
    /**
     * Menu entries in display order; positions, item count and stable ids all come from this list,
     * and the field is never reassigned.
     */
    private final List<NavigationViewType> viewTypes;
    private final Activity activity;
    private final DrawablePainter drawablePainter;
    private final Navigator navigator;
    private final ExecuteActionInAppCallback actionCallback;
    private final CommonUrlConfiguration urlConfiguration;
    private final ShareOptionIntentFactory shareIntentFactory;
    private final ConfigManager configManager;

    /**
     * May be null; it is read only when the airport entry is clicked, never during binding.
     */
    private TripPointViewModel tripPoint;

    public NavigationViewListAdapter(final Activity activity,
                                     final DrawablePainter drawablePainter,
                                     final Navigator navigator,
                                     final String baseUrl,
                                     final NavigationMenuItemMapper mapper,
                                     final int arrayResource,
                                     final ExecuteActionInAppCallback actionCallback,
                                     final CommonUrlConfiguration urlConfiguration,
                                     final ShareOptionIntentFactory shareIntentFactory,
                                     final ConfigManager configManager,
                                     final TripPointViewModel tripPoint) {

        this.activity = activity;
        this.drawablePainter = drawablePainter;
        this.navigator = navigator;
        this.baseUrl = baseUrl;
        this.actionCallback = actionCallback;
        this.urlConfiguration = urlConfiguration;
        this.shareIntentFactory = shareIntentFactory;
        // The mapper receives the activity and the strings of the array resource, and its result
        // fixes the whole menu for this adapter.
        viewTypes = mapper.translate(activity, Arrays.asList(activity.getResources().getStringArray(arrayResource)));
        this.configManager = configManager;
        this.tripPoint = tripPoint;

        // Stable ids rely on getItemId giving each entry a distinct, unchanging id, here taken
        // from NavigationViewType.getId.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createHolder only returns NavigationViewHolder subclasses.
        bindHolder((NavigationViewHolder) holder, position);
    }

    // 0: section header, 1: simple item, 2: item showing a value
    @Override
    public int getItemViewType(final int position) {
        final NavigationViewType item = viewTypes.get(position);

        int value;
        // For non-section entries the action name is split on underscores and only its first part
        // is checked: for example "show_version" gives 2, while a name whose first part is
        // anything else gives 1.
        if (!item.isSection()) {
            String actionName = item.getActionType().getActionName();
            String[] values = actionName.split("_");
            if (ACTION_SHOW.equals(values[0])) {
                value = 2;
            } else {
                value = 1;
            }
        } else {
            value = 0;
        }

        return value;
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public long getItemId(final int position) {
        return viewTypes.get(position).getId();
    }

    public NavigationViewHolder createHolder(final ViewGroup parent, final int viewType) {
        NavigationViewHolder holder;

        // Type 0 inflates the section layout and 2 the value layout; 1 or any other value falls
        // through to the simple clickable item layout. Views are inflated with attachToRoot false
        // because RecyclerView attaches them itself.
        switch (viewType) {
            case 0:
                final View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu__section, parent, false);
                holder = new NavigationSectionViewHolder(sectionView);
                break;

            case 2:
                final View valueItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu__value_item, parent, false);
                holder = new NavigationValueItemViewHolder(valueItemView);
                break;

            default:
                final View simpleItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu__simple_item, parent, false);
                holder = new NavigationItemViewHolder(simpleItemView);
        }

        return holder;
    }

    public void bindHolder(final NavigationViewHolder holder, final int position) {
        final NavigationViewType item = viewTypes.get(position);
        holder.bind(item);
    }

    /**
     * No notify call is made because no bound view shows the trip point; only later clicks on the
     * airport entry see the new value.
     */
    public void setTripPoint(TripPointViewModel tripPoint) {
        this.tripPoint = tripPoint;
    }

    /**
     * Common base that lets createHolder and bindHolder handle all three row kinds alike; each
     * subclass fills its own views from an entry in bind.
     */
    abstract class NavigationViewHolder extends RecyclerView.ViewHolder {
        public NavigationViewHolder(final View itemView) {
            super(itemView);
        }

        public abstract void bind(final NavigationViewType viewType);
    }

    /**
     * Only this row kind reacts to taps. The listener is set on the whole row once, and onClick
     * reads the entry stored by the latest bind, so a recycled holder acts on the entry it
     * currently shows.
     */
    final class NavigationItemViewHolder extends NavigationViewHolder implements View.OnClickListener {

        @BindView(R.id.navigation_view__item_icon)
        ImageView menuItemIcon;
        @BindView(R.id.navigation_view__item_title)
        TextView menuItemName;
        @BindView(R.id.navigation_view__item_separator)
        View itemSeparator;
        private final View rootView;

        private NavigationViewType viewType;

        public NavigationItemViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void bind(final NavigationViewType viewType) {
            this.viewType = viewType;

            final Drawable drawable = activity.getResources().getDrawable(viewType.getIconRes());

            // Icons of the OPEN_HOME, OPEN_MTICKET and START_EXTERNAL_APP actions keep their own
            // colors; every other simple item icon is tinted with the menu icon tint color.
            if (viewType.getActionType() != SpecificNavigationActionType.OPEN_HOME &&
                    (viewType.getActionType() != SpecificNavigationActionType.OPEN_MTICKET) &&
                    (viewType.getActionType() != SpecificNavigationActionType.START_EXTERNAL_APP)) {
                drawablePainter.tintDrawableWithColorRes(drawable, R.color.generated__navigation_view_list_adapter__menu_item_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
            }

            menuItemIcon.setImageDrawable(drawable);
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
            menuItemIcon.setVisibility(viewType.isIconVisible() ? View.VISIBLE : View.GONE);

            final String label = rootView.getContext().getString(viewType.getTitleRes());
            menuItemName.setText(label);
        }

        @Override
        public void onClick(final View view) {
            // In-app entries with NO_PROCESS open baseUrl plus the parameter in the in-app web
            // view; other in-app entries go to performAction. For example, a base "B" with a
            // parameter "p" gives "Bp".
            if (viewType.isInAppAction()) {
                SpecificNavigationActionType specificProcess = viewType.getActionType();
                if (specificProcess == SpecificNavigationActionType.NO_PROCESS) {
                    String param = viewType.getParameter();

                    final String url = baseUrl + param;
                    navigator.navigateToGenericWebView(activity, url);
                } else {
                    performAction(specificProcess, viewType.getParameter());
                }
            } else {
                final String url;
                // Non-in-app entries open in the external browser, prefixed with baseUrl unless
                // the entry is flagged absolute, in which case the parameter is the whole URL.
                if (!viewType.isAbsoluteUrl()) {
                    url = baseUrl + viewType.getParameter();
                } else {
                    url = viewType.getParameter();
                }

                navigator.openWebBrowser(activity, url);
            }
        }

        /**
         * Dispatches one action type. Most go through Navigator or start an intent, while
         * OPEN_SEARCH_VIEW, OPEN_SCHEDULES and OPEN_TUTORIAL only signal the callback as
         * confirmed, ignored and declined respectively; types not listed do nothing.
         */
        private void performAction(SpecificNavigationActionType specificType, String param) {
            switch (specificType) {
                case OPEN_SEARCH_VIEW:
                    actionCallback.onActionConfirmed();
                    break;

                case OPEN_HELP:
                    if ("example.transit.app".equals("example.partner.app")) {
                        navigator.openWebBrowser(activity, urlConfiguration.getHelpUrl());
                    } else {
                        navigator.navigateToGenericWebView(activity, baseUrl + urlConfiguration.getHelpUrl());
                    }
                    break;

                case OPEN_FEEDBACK:
                    if ("example.transit.app".equals("example.partner.app")) {
                        navigator.openWebBrowser(activity, urlConfiguration.getFeedbackUrlSuffix());
                    } else {
                        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the
                        // subject is the contact_us_subject string formatted with the app name.
                        String appName = activity.getResources().getString(R.string.app_name);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", activity.getResources().getString(R.string.generated__contact_us_email), null));

                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.contact_us_subject, appName));
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.contact_via)));
                    }
                    break;

                case OPEN_SHARE:
                    // The share intent comes from the factory and is shown through a chooser
                    // titled with the share_via string.
                    Intent intent = shareIntentFactory.createAppShareIntent();
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via)));
                    break;

                case OPEN_RATE:
                    // The running app's own package name serves as the store id, so the rating
                    // page matches this app.
                    String appId = activity.getPackageName();
                    navigator.openPlayStore(activity, appId);
                    break;

                case OPEN_MTICKET:
                    navigator.openApp(activity, activity.getString(R.string.generated__mticket_url));
                    break;

                case OPEN_SCHEDULES:
                    actionCallback.onActionIgnored();
                    break;

                case OPEN_SERVICE_UPDATE:
                    navigator.navigateToServiceUpdate(activity);
                    break;

                case OPEN_TUTORIAL:
                    actionCallback.onActionDeclined();
                    break;

                case OPEN_PLANS:
                    navigator.navigateToDownloadPlans(activity);
                    break;

                case OPEN_SPECIFIC_URL:
                    navigator.navigateToGenericWebView(activity, viewType.getParameter());
                    break;

                case OPEN_CREDITS:
                    navigator.navigateToCredits(activity);
                    break;

                case OPEN_HOME:
                    // Only an activity implementing MainActivityView can show the map filters; in
                    // any other activity the home entry does nothing.
                    if(activity instanceof MainActivityView) {
                        MainActivityView mainActivityView = (MainActivityView) activity;
                        mainActivityView.showMapFilters();
                    }
                    break;

                case START_EXTERNAL_APP:
                    navigator.openApp(activity, param);
                    break;

                case OPEN_PRIVACY_SETTINGS:
                    navigator.navigateToPrivacySettings(activity);
                    break;

                case OPEN_AIRPORT:
                    // Without a trip point the airport entry does nothing. With one, the station
                    // schedule opens for the point's physical id as an airport.
                    if(tripPoint != null) {
                        navigator.navigateToStationSchedule(activity, tripPoint, StationType.AIRPORT, tripPoint.getPhysicalId());
                    }
                    break;

                default:
            }
        }
    }

    /**
     * Value rows have no click listener and always tint their icon, unlike simple items.
     */
    final class NavigationValueItemViewHolder extends NavigationViewHolder {

        @BindView(R.id.navigation_view__item_icon)
        ImageView menuItemIcon;

        @BindView(R.id.navigation_view__item_title)
        TextView menuItemName;

        @BindView(R.id.navigation_view__item_value)
        TextView menuItemValue;

        private final View rootView;

        public NavigationValueItemViewHolder(final View rootView) {
            super(rootView);

            ButterKnife.bind(this, rootView);

            this.rootView = rootView;
        }

        @Override
        public void bind(final NavigationViewType viewType) {
            final Drawable drawable = activity.getResources().getDrawable(viewType.getIconRes());

            drawablePainter.tintDrawableWithColorRes(drawable, R.color.app_menu_item_icon, PorterDuff.Mode.SRC_ATOP);

            menuItemIcon.setImageDrawable(drawable);

            menuItemIcon.setVisibility(viewType.isIconVisible() ? View.VISIBLE : View.GONE);

            final String label = rootView.getContext().getString(viewType.getTitleRes());
            menuItemName.setText(label);

            final String actionName = viewType.getActionType().getActionName();
            // Takes the second underscore-separated part of the action name, e.g. "show_version"
            // gives "version".
            String name = actionName.split("_")[1];
            // Only the version key fills the value text, taking the version name from
            // ConfigManager; for any other key the value view keeps whatever state it already had.
            if(VERSION.equals(name)) {
                menuItemValue.setText(configManager.getVersionName());
                menuItemValue.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Section headers show only their title, with no icon and no click handling.
     */
    final class NavigationSectionViewHolder extends NavigationViewHolder {
        @BindView(R.id.navigation_view__item_title)
        TextView menuItemName;
        private final View rootView;

        public NavigationSectionViewHolder(final View rootView) {
            super(rootView);

            ButterKnife.bind(this, rootView);

            this.rootView = rootView;
        }

        @Override
        public void bind(final NavigationViewType viewType) {
            final String label = rootView.getContext().getString(viewType.getTitleRes());
            menuItemName.setText(label);
        }
    }
}
