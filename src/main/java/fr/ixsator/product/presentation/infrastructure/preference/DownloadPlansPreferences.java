package fr.ixsator.product.presentation.infrastructure.preference;

/**
 * Bookkeeping of downloaded network plans. Nothing is written before commit().
 */
public interface DownloadPlansPreferences {

    void storeDownloadedPlan();

    void storePlanNames();

    void commit();
}
