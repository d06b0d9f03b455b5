/*
 * Screen that lists service disruptions in two lists: a vertical one for all disruptions and a
 * horizontal one for major ones, with an optional drawer for choosing transport providers.
 * onCreate inflates the layout, binds views, injects dependencies, and wires the request-status
 * controller and the recyclers. It then hands itself to the presenter, which drives the screen
 * through the ServiceUpdateView callbacks. An integer resource read into transitOptionActivated
 * decides whether the provider drawer is wired and styled or removed. Presenter start, pause and
 * stop follow onResume, onPause and onDestroy.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.ServiceUpdateViewModel;
import fr.ixsator.product.presentation.presenter.ServiceUpdatePresenter;
import fr.ixsator.product.presentation.view.ServiceUpdateView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.ServiceUpdateAdapter;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.fragment.PlanTripOptionFragment;
import fr.ixsator.product.presentation.view.type.DrawerLayoutType;

import java.util.List;

import javax.inject.Inject;

public class ServiceUpdateActivity extends BaseActivity implements ServiceUpdateView<ServiceUpdateViewModel>, WebRequestVisualControllerCallback {

    @Inject ServiceUpdatePresenter presenter;
    @Inject WebRequestVisualController webRequestVisualController;
    @Inject AdapterFactory adapterFactory;
    @Inject ClickListenerFactory clickListenerFactory;

    @BindView(R.id.drawer_layout__service_update_activity) DrawerLayout drawerLayout;
    @BindView(R.id.service_update_activity__content) CoordinatorLayout serviceUpdateContent;
    @BindView(R.id.activity__search_toolbar) Toolbar toolbar;
    @BindView(R.id.service_update_activity__disruption_list) RecyclerView disruptionList;
    @BindView(R.id.service_update_activity__major_disruption_list) RecyclerView majorDisruptionList;
    @BindView(R.id.service_update_activity__provider_selector_container) NavigationView providersSettingsView;
    @BindView(R.id.header_text_toolbar_search_view) TextView textToolbar;
    @BindView(R.id.header_logo_toolbar_search_view) ImageView logoHeader;

    /**
     * Read once in onCreate; when true the provider drawer is taken out of the layout, so the code
     * that opens or styles it checks this first.
     */
    private boolean transitOptionActivated;

    /**
     * Null until onCreateOptionsMenu runs, so the null checks below ignore presenter calls that
     * arrive before then.
     */
    private MenuItem settingsMenuItem;

    private ServiceUpdateAdapter disruptionAdapter;
    private ServiceUpdateAdapter majorDisruptionAdapter;


    /**
     * ButterKnife.bind must follow setContentView so the ids resolve, and injection must come
     * before setupRecyclers, which uses adapterFactory.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);

    }

    private void setupRecyclers() {

        disruptionList.setLayoutManager(new LinearLayoutManager(this));

        // The major list scrolls sideways, and each list gets its own adapter from the same
        // factory method.
        majorDisruptionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        disruptionAdapter = adapterFactory.createServiceUpdateAdapter(this);
        majorDisruptionAdapter = adapterFactory.createServiceUpdateAdapter(this);

        disruptionList.setAdapter(disruptionAdapter);
        majorDisruptionList.setAdapter(majorDisruptionAdapter);
    }

    private void styleTripOption() {
        View tripOptionView = findViewById(R.id.plan_trip_option);
        tripOptionView.setBackgroundColor(ContextCompat.getColor(this,R.color.generated__service_update_activity__plan_trip_option_fragment__background_color));
        ((LinearLayout)tripOptionView.findViewById(R.id.plan_trip_option_separating_layout)).setBackgroundColor(ContextCompat.getColor(this,R.color.generated__service_update_activity__separating_layout__background_color));

        applyTitlePadding(tripOptionView);
    }

    /**
     * Keeps the title's horizontal padding and sets 16 dp above and below, converted to pixels.
     */
    private void applyTitlePadding(View tripOptionView) {

        TextView tvPlan = (TextView) tripOptionView.findViewById(R.id.plan_trip_option_title);
        tvPlan.setPadding(tvPlan.getPaddingStart(),deviceIndependentConverter.dpToPx(16), tvPlan.getPaddingRight(), deviceIndependentConverter.dpToPx(16));
        tvPlan.requestLayout();
    }

    @Override
    public void showServiceUpdateEmpty() {
        webRequestVisualController.showNoResult();
    }

    @Override
    public void showProgress() {
        webRequestVisualController.showProgress();
    }

    /**
     * Regular disruptions are always set. The major list is shown only when it has items, and is
     * hidden with GONE so it takes no space. With two or more major items, item 0 is scrolled so
     * its leading edge sits 150 pixels before the list's start. The status overlay is hidden at
     * the end in both cases.
     */
    @Override
    public void bindViewModel(ServiceUpdateViewModel serviceUpdateViewModel) {
        disruptionAdapter.setDisruptions(serviceUpdateViewModel.getDisruptionItemViewModelList());
        List<DisruptionViewModel> majorDisruption = serviceUpdateViewModel.getMajorDisruptionItemViewModelList();
        if(!majorDisruption.isEmpty()){
            majorDisruptionList.setVisibility(View.VISIBLE);
            majorDisruptionAdapter.setDisruptions(majorDisruption);
            if(majorDisruption.size() > 1){
                ((LinearLayoutManager) majorDisruptionList.getLayoutManager()).scrollToPositionWithOffset(0, -150);
            }
        }else{
            majorDisruptionList.setVisibility(View.GONE);
        }
        webRequestVisualController.hideAll();
    }

    @Override
    public void setSettingsMenuVisible(boolean visible) {
        if(settingsMenuItem != null) {
            settingsMenuItem.setVisible(visible);
        }
    }

    @Override
    public void onRequestVisualUpdated() {
        presenter.fetchDisruptions();
    }

    @Override
    public void hideRequestStatus() {
        webRequestVisualController.hideAll();
    }

    @Override
    public void tintSettingsIcon(boolean accented) {
        if(settingsMenuItem != null) {
            drawablePainter.tintDrawableByAccent(settingsMenuItem.getIcon(), accented);
        }
    }

    @Override
    public void showNoDisruptionsWithFilter() {

        // Builds the message with the reset text embedded, then makes only that text clickable.
        // For example, if the reset text starts at index 20 and is 12 characters long, the span
        // covers 20 to 32.
        String clickableText = getString(R.string.service_updates_reset_filter);
        String allText = getString(R.string.service_updates_no_disruptions_subtitle_with_filter, clickableText);
        SpannableString spannableString = new SpannableString(allText);

        int start = allText.indexOf(clickableText);
        int end =  start + clickableText.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The reset works only when the trip option fragment is present; it checks every
                // provider and then refreshes the presenter.
                PlanTripOptionFragment fragment = (PlanTripOptionFragment) getSupportFragmentManager().findFragmentById(R.id.plan_trip_option);
                if(fragment != null){
                    fragment.onAllTransitProviderChecked();
                    presenter.refresh();
                }
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        webRequestVisualController.showNoSolutionMessage(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__service_update);

        bindViews();

        // Any nonzero value turns the option on.
        transitOptionActivated = getResources().getInteger(R.integer.generated__use_transit_option_activated) != 0;

        // The controller is attached and given its callback before the presenter receives the
        // view, so status calls made through the view have a target.
        webRequestVisualController.attachView(findViewById(android.R.id.content));
        webRequestVisualController.setCallback(this);

        setUpToolbar(toolbar);
        setupRecyclers();

        presenter.setView(this);

        logoHeader.setVisibility(View.GONE);

        textToolbar.setVisibility(View.VISIBLE);

        // With the option off, a drawer listener is built around the presenter and the provider
        // view, and the trip option panel is styled. With it on, the provider view is removed from
        // the drawer.
        if(!transitOptionActivated) {

            drawerLayout.addDrawerListener(clickListenerFactory.createDrawerListener(drawerLayout,
                    DrawerLayoutType.UNLOCK_MODE,
                    presenter,
                    providersSettingsView,
                    accessibilityController));

            styleTripOption();
        } else {
            drawerLayout.removeView(providersSettingsView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.servise_update_menu, menu);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        // Marks all providers selected in the presenter only when the transit option is off.
        presenter.setAllProvidersSelected(!transitOptionActivated);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity's own teardown.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The back arrow cancels pending requests before finishing and consumes the event; the
            // settings case breaks instead, so super still sees it.
            case android.R.id.home :
                cancellableRequestController.cancelAll();
                finish();

                return  true;
            case R.id.action_settings:
                // The drawer view was removed in onCreate when the option is on, so it is opened
                // only when the option is off.
                if(!transitOptionActivated) {
                    drawerLayout.openDrawer(providersSettingsView);
                }

                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setUpBackButton();

        presenter.start();
    }
}
