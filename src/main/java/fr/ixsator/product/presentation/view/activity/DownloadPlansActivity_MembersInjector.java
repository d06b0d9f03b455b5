/*
 * Assigns each of the four injected dependencies of DownloadPlansActivity straight to its
 * non-private field, one static method per field, with no check on the value. onCreate reads these
 * fields right after bindViews, so all four must be set by then.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.presenter.DownloadPlansPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class DownloadPlansActivity_MembersInjector {
    /**
     * bindViews calls attachView and setCallback on this controller immediately after injection.
     */
    public static void injectWebRequestVisualController(DownloadPlansActivity instance, WebRequestVisualController webRequestVisualController) {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectFileNameFormatter(DownloadPlansActivity instance, FileNameFormatter fileNameFormatter) {
        instance.fileNameFormatter = fileNameFormatter;
    }

    /**
     * This presenter becomes the swipe-refresh listener and receives every load and download
     * request from the activity.
     */
    public static void injectDownloadPlansPresenter(DownloadPlansActivity instance, DownloadPlansPresenter downloadPlansPresenter) {
        instance.downloadPlansPresenter = downloadPlansPresenter;
    }

    public static void injectAdapterFactory(DownloadPlansActivity instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

}
