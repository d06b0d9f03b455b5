package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;

/**
 * bindPlanDownload and storeDownloadedPlans take DownLoadPlanViewModel itself, so T does not narrow
 * them.
 */
public interface DownloadPlanView<T extends DownLoadPlanViewModel> extends AppView<T> {
    void refreshPlanItem(int position);

    void openPlanPdf(int planId, String planName);

    /**
     * indexOfItem indexes the view model's section list and positionOfItem is the adapter position.
     */
    void startPlanDownload(int planId, String planName, String url, int indexOfItem, int positionOfItem, boolean openAfterDownload);

    void bindPlanDownload(DownLoadPlanViewModel viewModel);

    void storeDownloadedPlans(DownLoadPlanViewModel viewModel);

    void showPlanList();

    void showNoConnectionState();

    void loadDownloadedPlans();

    void showPlanUnavailable();

    void showDownloadInProgress();

    void refreshPlanList();
}
