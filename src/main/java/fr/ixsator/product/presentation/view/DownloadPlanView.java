package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;

/**
 * bindPlanDownload and showPlanDownloaded take DownLoadPlanViewModel itself, so T does not narrow
 * them.
 */
public interface DownloadPlanView<T extends DownLoadPlanViewModel> extends AppView<T> {
    void refreshPlanItem(int position);

    void openPlanPdf(int planId, String planName);

    /**
     * fileSize and version are int, so values above Integer.MAX_VALUE cannot be passed.
     */
    void showPlanDetails(int planId, String title, String fileName, int fileSize, int version, boolean downloaded);

    void bindPlanDownload(DownLoadPlanViewModel viewModel);

    void showPlanDownloaded(DownLoadPlanViewModel viewModel);

    void onDownloadCancel();

    void showDownloadPaused();

    void showDownloadResumed();

    void showPlanUnavailable();

    void showNoConnection();

    void hideDownloadDialog();
}
