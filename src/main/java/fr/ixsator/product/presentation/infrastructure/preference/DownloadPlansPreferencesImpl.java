/*
 * Records which plans of the view model have their file on disk, asking FileNameFormatter for each
 * PlanSectionItemViewModel's file and skipping sections of any other type. storeDownloadedPlan and
 * storePlanNames only stage changes on the one editor opened in the constructor; commit then
 * applies everything staged so far in a single apply. Callers therefore run the two store methods
 * first and commit last, or the staged values are never written.
 */
package fr.ixsator.product.presentation.infrastructure.preference;

import android.content.Context;
import android.content.SharedPreferences;

import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;
import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;
import fr.ixsator.product.presentation.model.PlanSectionViewModel;

import java.io.File;

/**
 * Stores, in "DOWNLOAD_PLAN_SHARE_PREFERENCES", the plans of the view model whose PDF is on
 * disk: one flag per plan name, and all their ids joined by ';' under "DOWNLOAD_PLAN_KEY"
 * (read back by DownloadPlansActivity).
 */
public class DownloadPlansPreferencesImpl implements DownloadPlansPreferences {

    private static final String PREFERENCES_NAME = "DOWNLOAD_PLAN_SHARE_PREFERENCES";
    private static final String DOWNLOAD_PLAN_KEY = "DOWNLOAD_PLAN_KEY";
    private static final String SEPARATOR = ";";

    /**
     * Opened once and shared by every store call, so changes from both store methods add up here
     * until commit applies them.
     */
    private final SharedPreferences.Editor editor;
    private final DownLoadPlanViewModel viewModel;
    private final FileNameFormatter fileNameFormatter;

    public DownloadPlansPreferencesImpl(Context context, DownLoadPlanViewModel viewModel, FileNameFormatter fileNameFormatter) {
        this.editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        this.viewModel = viewModel;
        this.fileNameFormatter = fileNameFormatter;
    }

    /**
     * A plan counts as downloaded only when the formatter returns a file and that file exists; a
     * null file counts as not downloaded.
     */
    private boolean isDownloaded(PlanSectionItemViewModel plan) {
        File file = fileNameFormatter.formatFileName(plan.getId(), plan.getPlanName());
        return file != null && file.exists();
    }

    @Override
    public void storeDownloadedPlan() {
        for (PlanSectionViewModel section : viewModel.getPlanSectionViewModels()) {
            if (section instanceof PlanSectionItemViewModel) {
                PlanSectionItemViewModel plan = (PlanSectionItemViewModel) section;
                // False is written as well as true, so a plan whose file is gone overwrites an
                // earlier true flag; two plans with the same name share one key and the last one
                // wins.
                editor.putBoolean(plan.getPlanName(), isDownloaded(plan));
            }
        }
    }

    @Override
    public void storePlanNames() {
        StringBuilder names = new StringBuilder();
        for (PlanSectionViewModel section : viewModel.getPlanSectionViewModels()) {
            if (section instanceof PlanSectionItemViewModel && isDownloaded((PlanSectionItemViewModel) section)) {
                // The separator goes only between ids, so plans with ids 12 and 40 on disk give
                // "12;40", with no leading or trailing ';'.
                if (names.length() > 0) {
                    names.append(SEPARATOR);
                }
                names.append(((PlanSectionItemViewModel) section).getId());
            }
        }
        // With no plan on disk the key is removed rather than set to an empty string, so a reader
        // finds no value at all.
        if (names.length() > 0) {
            editor.putString(DOWNLOAD_PLAN_KEY, names.toString());
        } else {
            editor.remove(DOWNLOAD_PLAN_KEY);
        }
    }

    @Override
    public void commit() {
        editor.apply();
    }
}
