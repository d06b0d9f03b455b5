/*
 * Lists downloadable plans and starts their download in DownloadService. onCreate gives the
 * presenter this view. It then either rebuilds the adapter from a saved model or asks the
 * presenter to load plans with a request code taken from resources. The presenter answers through
 * bindPlanDownload, the refresh methods and the show methods. A download click first checks
 * storage write permission, then goes to the presenter, which can call startPlanDownload to pass
 * the plan to the service as intent extras. Local broadcasts with three actions, registered in
 * onCreate and removed in onDestroy, carry download outcomes back. Without connection, plan ids
 * kept in shared preferences are used instead.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.preference.DownloadPlansPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.DownloadPlansPreferencesImpl;
import fr.ixsator.product.presentation.infrastructure.service.DownloadService;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;
import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;
import fr.ixsator.product.presentation.presenter.DownloadPlansPresenter;
import fr.ixsator.product.presentation.view.DownloadPlanView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.DownloadPlanListAdapter;
import fr.ixsator.product.presentation.view.callback.DownloadPlanItemClickCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DownloadPlansActivity
        extends BaseActivity
        implements DownloadPlanView<DownLoadPlanViewModel>,
        DownloadPlanItemClickCallback,
        WebRequestVisualControllerCallback {

    @Inject
    AdapterFactory adapterFactory;

    @Inject
    DownloadPlansPresenter downloadPlansPresenter;

    @Inject
    WebRequestVisualController webRequestVisualController;

    @Inject
    FileNameFormatter fileNameFormatter;
    @BindView(R.id.activity_download_plans_layout)
    CoordinatorLayout plansLayout;

    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;

    @BindView(R.id.header_logo_toolbar_search_view)
    ImageView logoHeader;

    @BindView(R.id.header_text_toolbar_search_view)
    TextView textToolbar;

    @BindView(R.id.activity_download_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.activity_download_plans_recycler_list)
    RecyclerView plansListView;

    /**
     * Integer resource passed as the request code on every loadPlan call in this class.
     */
    @BindInt(R.integer.generated__get_plans_query_json_code)
    int getAllPlanRequestCode;

    /**
     * Becomes true once setUpViews or the permission callback finds storage writing granted;
     * download clicks do nothing while it is false.
     */
    private boolean permissionGranted = false;

    /**
     * Null until the first bindPlanDownload or a restore in onCreate; refreshPlanItem and
     * refreshPlanList dereference it directly.
     */
    private DownloadPlanListAdapter planListAdapter;

    private void setupPlansList() {

        plansListView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);

        // find the root view
        webRequestVisualController.attachView(findViewById(android.R.id.content));
        webRequestVisualController.setCallback(this);
    }

    private void setupRefreshListener() {
        // The presenter itself is the refresh listener, so a swipe goes straight to it without
        // passing through this activity.
        swipeRefreshLayout.setOnRefreshListener(downloadPlansPresenter);
    }

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction() != null) {

                switch (intent.getAction()) {

                    case "DOWNLOAD_COMPLETE":
                        // Bundle.getInt returns 0 for a missing key, so completion is forwarded
                        // only when both index and position are present, avoiding a silent update
                        // of item 0.
                        if(intent.getExtras() != null &&
                                intent.hasExtra("EXTRA_DOWNLOAD_COMPLETE_INDEX") &&
                                intent.hasExtra("EXTRA_DOWNLOAD_COMPLETE_POSITION")) {

                            downloadPlansPresenter.onPlanDownloaded(intent.getExtras().getInt("EXTRA_DOWNLOAD_COMPLETE_INDEX"), intent.getExtras().getInt("EXTRA_DOWNLOAD_COMPLETE_POSITION"));
                        }
                        break;

                    case "DOWNLOAD_ERROR":
                        showDownloadError(intent.getStringExtra("EXTRA_DOWNLOAD_ERROR_PLAN_NAME"));
                        break;

                    case "SERVICE_DESTROY":
                        // The PDF is opened only when the open flag is present and true and both
                        // the id and the plan name were supplied.
                        if (intent.getExtras() != null &&
                                intent.hasExtra("EXTRA_SERVICE_DESTROY_ID") &&
                                intent.hasExtra("EXTRA_SERVICE_DESTROY_PLAN_NAME") &&
                                intent.hasExtra("EXTRA_SERVICE_DESTROY_OPEN") &&
                                intent.getExtras().getBoolean("EXTRA_SERVICE_DESTROY_OPEN")) {
                            // Opens the downloaded PDF.
                            openPlanPdf(intent.getExtras().getInt("EXTRA_SERVICE_DESTROY_ID"),
                                    intent.getExtras().getString("EXTRA_SERVICE_DESTROY_PLAN_NAME"));
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent within this app's process
     * reach the receiver; the matching unregister is in onDestroy.
     */
    private void registerReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("DOWNLOAD_COMPLETE");
        intentFilter.addAction("DOWNLOAD_ERROR");
        intentFilter.addAction("SERVICE_DESTROY");

        localBroadcastManager.registerReceiver(downloadCompleteReceiver,intentFilter );
    }

    /**
     * Splits the plan ids stored under DOWNLOAD_PLAN_KEY on ';'. Returns an empty list when
     * nothing was stored.
     */
    private List<String> loadDownloadedPlanNames() {

        SharedPreferences prefs = getSharedPreferences("DOWNLOAD_PLAN_SHARE_PREFERENCES", Context.MODE_PRIVATE);

        List<String> downloadedPlanNames = Lists.newArrayList();

        String savedPlanNames = prefs.getString("DOWNLOAD_PLAN_KEY", null);

        if (savedPlanNames != null) {

            // String.split drops trailing empty parts, so a stored "12;15;" gives the two entries
            // "12" and "15".
            downloadedPlanNames.addAll(Arrays.asList(savedPlanNames.split(";")));
        }

        return downloadedPlanNames;
    }


    @Override
    public void setUpViews() {
        // If permission is missing, the system dialog is shown with request code 1, which
        // onRequestPermissionsResult matches. The answer arrives later, so the click that
        // triggered the request does not go on to download.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            permissionGranted = true;
        } else {
            // permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void refreshPlanItem(int itemPos) {
        planListAdapter.notifyItemChanged(itemPos);
    }

    // Opens the downloaded plan as a PDF
    @Override
    public void openPlanPdf(int id, String planName) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK and CLEAR_TOP are set on the viewer intent; the read-URI flag added below lets
        // the viewer open the content URI.
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = fileNameFormatter.formatFileName(id, planName);

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for this app, or getUriForFile throws.
        Uri apkURI = FileProvider.getUriForFile(
                this, getApplicationContext()
                        .getPackageName() + ".provider", file);

        target.setDataAndType(apkURI, "application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Without an app able to view PDFs, startActivity throws ActivityNotFoundException, which
        // is turned into an error toast.
        try {
            startActivity(target);
        } catch (ActivityNotFoundException e) {

            showCustomToast(getString(R.string.open_plan_error), false);
        }
    }

    @Override
    public void startPlanDownload(int id,
                                String planName,
                                String url,
                                int indexOfItem,
                                int positionOfItem,
                                boolean open) {

        // The extras carry the plan's id, name, url, list index and position, and the open flag.
        // The index, position and open flag match the values the receiver later expects on
        // DOWNLOAD_COMPLETE and SERVICE_DESTROY.
        Intent serviceIntent = new Intent(this, DownloadService.class);
        serviceIntent.putExtra("EXTRA_ID", id);
        serviceIntent.putExtra("EXTRA_PLAN_NAME", planName);
        serviceIntent.putExtra("EXTRA_URL", url);
        serviceIntent.putExtra("EXTRA_INDEX_OF_ITEM", indexOfItem);
        serviceIntent.putExtra("EXTRA_POSITION_OF_ITEM", positionOfItem);
        serviceIntent.putExtra("EXTRA_OPEN_AFTER_DOWNLOAD", open);
        startService(serviceIntent);
    }

    /**
     * The model binding of AppView; shown as bindPlanDownload shows it.
     */
    @Override
    public void bindViewModel(DownLoadPlanViewModel viewModel) {
        bindPlanDownload(viewModel);
    }

    @Override
    public void bindPlanDownload(DownLoadPlanViewModel viewModel) {

        // The first call creates the adapter with this activity as its click callback; later calls
        // only replace the sections on the same adapter.
        if (planListAdapter == null) {

            planListAdapter = adapterFactory.createDownloadPlanListAdapter(this,
                    viewModel.getPlanSectionViewModels(), this);

            plansListView.setAdapter(planListAdapter);
        } else {

            planListAdapter.setSections(viewModel.getPlanSectionViewModels());
        }
    }

    @Override
    public void onPlanItemDownloadClicked(PlanSectionItemViewModel planSectionItemViewModel,
                                          int indexOfItem,
                                          boolean open) {
        // Permission is checked again on each click; if it was not granted, the request dialog
        // appears and this click is dropped.
        setUpViews();
        if (permissionGranted) {

            downloadPlansPresenter.onPlanClicked(planSectionItemViewModel,
                    indexOfItem,
                    open);
        }
    }

    public void showDownloadError(String message) {
        // The plan name is appended directly after the resource text, with no separator added
        // here.
        showCustomToast(getString(R.string.download_plan_error) + message, false);
    }

    @Override
    public void storeDownloadedPlans(DownLoadPlanViewModel viewModel) {
        // Stores the downloaded plan and the ids list, then commits them together.
        DownloadPlansPreferences downloadPlansPreferences =
                new DownloadPlansPreferencesImpl(this, viewModel, fileNameFormatter);

        downloadPlansPreferences.storeDownloadedPlan();
        downloadPlansPreferences.storePlanNames();
        downloadPlansPreferences.commit();
    }

    @Override
    public void onRequestVisualUpdated() {

        // Called back by the visual controller, and reloads the plans with the same request code
        // as onCreate.
        downloadPlansPresenter.loadPlan(getAllPlanRequestCode);
    }

    // Shows the network error message
    public void onPlayServicesDialogCancelled() {
        // Only shows the network toast; loadDownloadedPlans calls it before falling back to stored
        // plans.
        showCustomToast(getString(R.string.alert_dialog__network_issue_message_error), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_plans);
        bindViews();

        setUpToolbar(toolbar);
        logoHeader.setVisibility(View.GONE);
        textToolbar.setText(R.string.download_plans_activity__toolbar_text);
        textToolbar.setVisibility(View.VISIBLE);

        setupPlansList();

        // Set before any load or restore so the presenter can call back; the refresh listener and
        // receivers below are set up in every branch.
        downloadPlansPresenter.setView(this);

        // A restored state reuses the saved sections without a network load. showPlanList then
        // shows the content instead of a spinner.
        if (savedInstanceState != null) {

            DownLoadPlanViewModel savedState =
                    savedInstanceState.getParcelable("SAVE_MODEL_DATA");

            // A bundle saved while the presenter held no model gives null here, and that case
            // falls back to a fresh load.
            if (savedState != null) {

                downloadPlansPresenter.setViewModel(savedState);

                planListAdapter = adapterFactory.createDownloadPlanListAdapter(this,
                        savedState.getPlanSectionViewModels(), this);
                plansListView.setAdapter(planListAdapter);

                showPlanList();
            } else {

                downloadPlansPresenter.loadPlan(getAllPlanRequestCode);
            }
        } else {

            downloadPlansPresenter.loadPlan(getAllPlanRequestCode);
        }

        setupRefreshListener();
        registerReceivers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        if (item.getItemId() == android.R.id.home) {

            // Home action
            cancellableRequestController.cancelAll();
            finish();
            result = true;
        } else {

            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The presenter is stopped here and restarted in onResume, so its work follows the
        // screen's visible lifetime.
        downloadPlansPresenter.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {

        switch (requestCode) {
            // Only request code 1 from setUpViews is handled; other codes are ignored. A grant
            // reloads the plans rather than resuming the clicked download.
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    permissionGranted = true;
                    downloadPlansPresenter.loadPlan(getAllPlanRequestCode);
                } else {

                    permissionGranted = false;
                }

                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        downloadPlansPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with registerReceivers in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadCompleteReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model may be null; onCreate handles that case by loading again.
        outState.putParcelable("SAVE_MODEL_DATA", downloadPlansPresenter.getViewModel());
    }

    @Override
    public void showPlanList() {

        // Stops the refresh spinner, shows the list and hides every state view of the controller.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        webRequestVisualController.hideAll();
    }

    @Override
    public void showNoConnectionState() {

        // Hides the list entirely, so only the controller's no-connection state is shown.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        webRequestVisualController.showNoConnection();
    }

    /**
     * Shows the network message, then falls back to previously downloaded plans. None gives the
     * empty state; otherwise their ids go to the presenter.
     */
    @Override
    public void loadDownloadedPlans() {

        onPlayServicesDialogCancelled();

        List<String> downloadedPlanNames = loadDownloadedPlanNames();

        // The list stays hidden in both branches; when ids exist, downloadFiles takes over and the
        // refreshing indicator is left as it is.
        swipeRefreshLayout.setVisibility(View.GONE);

        if (downloadedPlanNames.isEmpty()) {

            swipeRefreshLayout.setRefreshing(false);
            webRequestVisualController.showNoResult();
        } else {

            downloadPlansPresenter.downloadFiles(downloadedPlanNames);
        }
    }

    @Override
    public void showPlanUnavailable() {

        // Only the controller's no-solution state changes; the list's visibility is not touched
        // here.
        webRequestVisualController.showNoSolution();
    }

    @Override
    public void showDownloadInProgress() {
        showCustomToast(getString(R.string.download_in_progress), false);
    }

    @Override
    public void refreshPlanList() {

        // Requires bindPlanDownload or a restore to have created the adapter first. The same
        // applies to refreshPlanItem.
        planListAdapter.notifyDataSetChanged();
    }

}
