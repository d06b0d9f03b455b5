package fr.ixsator.product.presentation.model;

import android.os.Parcelable;

/**
 * One row of the plan download list, a section header or a plan; the row layout is chosen from
 * its class. Parcelled with the DownLoadPlanViewModel that holds it.
 */
public interface PlanSectionViewModel extends Parcelable {
}
