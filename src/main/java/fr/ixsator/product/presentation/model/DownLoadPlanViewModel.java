package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Down load plan view model.
 */
public class DownLoadPlanViewModel implements Parcelable, ViewModel {

    /**
     * The constant CREATOR.
     */
    public static final Creator<DownLoadPlanViewModel> CREATOR = new Creator<DownLoadPlanViewModel>() {
        @Override
        public DownLoadPlanViewModel createFromParcel(Parcel in) {
            return new DownLoadPlanViewModel(in);
        }

        @Override
        public DownLoadPlanViewModel[] newArray(int size) {
            return new DownLoadPlanViewModel[size];
        }
    };

    private final List<PlanSectionViewModel> planSectionViewModels;

    /**
     * Instantiates a new Down load plan view model.
     *
     * @param in the in
     */
    private DownLoadPlanViewModel(Parcel in) {
        // The list read back is always a new ArrayList, whatever list type the sender held.
        planSectionViewModels = readPlanSectionViewModelList(in);
    }

    /**
     * Instantiates a new Down load plan view model.
     *
     * @param planSectionViewModels the plan section view models
     */
    public DownLoadPlanViewModel(List<PlanSectionViewModel> planSectionViewModels) {
        this.planSectionViewModels = planSectionViewModels;
    }

    /**
     * Read plan section view model list list.
     *
     * @param in the in
     * @return the list
     */
    private List<PlanSectionViewModel> readPlanSectionViewModelList(Parcel in) {
        List<PlanSectionViewModel> list = new ArrayList<>();
        // The count written by writePlanSectionViewModelList tells how many sections follow. A
        // count of zero gives an empty list.
        int nbPlanSection = in.readInt();

        for(int i = 0 ; i < nbPlanSection ; i++){
            // Each element is resolved from the class name recorded by writeParcelable, using this
            // class loader.
            list.add((PlanSectionViewModel) in.readParcelable(PlanSectionViewModel.class.getClassLoader()));
        }

        return list;
    }

    /**
     * Write plan section view model list.
     *
     * @param dest                  the dest
     * @param flags                 the flags
     * @param planSectionViewModels the plan section view models
     */
    private void writePlanSectionViewModelList(Parcel dest, int flags, List<PlanSectionViewModel> planSectionViewModels) {
        // The list must not be null. Its size is written first so the reader knows how many
        // sections to expect.
        dest.writeInt(planSectionViewModels.size());
        for (PlanSectionViewModel planSectionViewModel : planSectionViewModels){
            dest.writeParcelable(planSectionViewModel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets plan section view models.
     *
     * @return the plan section view models
     */
    public List<PlanSectionViewModel> getPlanSectionViewModels() {
        return planSectionViewModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePlanSectionViewModelList(dest, flags, planSectionViewModels);
    }
}
