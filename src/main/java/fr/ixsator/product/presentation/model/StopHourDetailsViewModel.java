/*
 * Holds everything a stop-details screen shows for one logical stop: the city and stop names, two
 * lists of physical-stop rows (one with inactive routes, one without), map markers, a global icon
 * list and info items. It crosses Android process and bundle boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, so any new
 * field must be added to both at the same position. The hasToDisplayInactiveRoute flag decides
 * which row list getFirstPhysicalStopHeaderViewModel searches. Both row lists are still parceled
 * whatever the flag is.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.custom.Iconable;

import java.util.ArrayList;
import java.util.List;

public class StopHourDetailsViewModel implements Parcelable, ViewModel {

    /**
     * The shorter constructor uses this so that cityName is an empty string rather than null when
     * no city is supplied.
     */
    private static final String EMPTY_STR = "";
    private final String cityName;
    private final String logicalStopName;
    private final List<PhysicalStopMapViewModel> physicalStopMapViewModels;
    private final List<Iconable> globalCircularIconList;
    /**
     * Only stored, parceled and returned here; nothing in this class branches on it.
     */
    private final boolean isFullDataModel;
    /**
     * Chooses between the two row lists below. Only getFirstPhysicalStopHeaderViewModel reads it
     * here; callers choose for themselves through the getters.
     */
    private final boolean hasToDisplayInactiveRoute;
    /**
     * The row list for when inactive routes are hidden. Both lists may hold
     * PhysicalStopHeaderViewModel entries mixed with other PhysicalStopViewModel rows.
     */
    private List<PhysicalStopViewModel> physicalStopViewModelListWithoutInactivesRoutes;
    private List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes;
    private List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModels;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch in order or type
     * shifts every later read and corrupts the rest of the object.
     */
    protected StopHourDetailsViewModel(Parcel in) {
        cityName = in.readString();
        logicalStopName = in.readString();
        // Each row list comes back as a freshly built ArrayList, so a zero count gives an empty
        // list, never null.
        physicalStopViewModelListWithoutInactivesRoutes = this.readPhysicalStopViewModelList(in);
        physicalStopViewModelListWithInactivesRoutes = this.readPhysicalStopViewModelList(in);
        // Pairs with writeTypedList in writeToParcel. A list written as null comes back as null
        // here, not as an empty list.
        physicalStopMapViewModels = in.createTypedArrayList(PhysicalStopMapViewModel.CREATOR);
        globalCircularIconList = this.readIconableList(in);
        // Booleans travel as single bytes written as 1 or 0, and any nonzero byte reads back as
        // true.
        isFullDataModel = in.readByte() != 0;
        hasToDisplayInactiveRoute = in.readByte() != 0;
        // Read last because writeToParcel writes the info items last.
        stopDetailInfoItemViewModels = this.readStopDetailInfoItemViewModelList(in);
    }


    public StopHourDetailsViewModel(String cityName, String logicalStopName, List<PhysicalStopViewModel> physicalStopViewModelListWithoutInactivesRoutes,
                                    List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes, List<PhysicalStopMapViewModel> physicalStopMapViewModels,
                                    List<Iconable> globalCircularIconList, List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModels, boolean isFullDataModel, boolean hasToDisplayInactiveRoute) {
        this.cityName = cityName;
        this.logicalStopName = logicalStopName;
        this.physicalStopViewModelListWithoutInactivesRoutes = physicalStopViewModelListWithoutInactivesRoutes;
        this.physicalStopViewModelListWithInactivesRoutes = physicalStopViewModelListWithInactivesRoutes;
        this.physicalStopMapViewModels = physicalStopMapViewModels;
        this.globalCircularIconList = globalCircularIconList;
        this.stopDetailInfoItemViewModels = stopDetailInfoItemViewModels;
        this.isFullDataModel = isFullDataModel;
        this.hasToDisplayInactiveRoute = hasToDisplayInactiveRoute;
    }

    /**
     * Same as the full constructor, except that cityName is fixed to EMPTY_STR.
     */
    public StopHourDetailsViewModel(String logicalStopName, List<PhysicalStopViewModel> physicalStopViewModelListWithoutInactivesRoutes,
                                    List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes, List<PhysicalStopMapViewModel> physicalStopMapViewModels,
                                    List<Iconable> globalCircularIconList, List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModels, boolean isFullDataModel,
                                    boolean hasToDisplayInactiveRoute) {
        cityName = EMPTY_STR;
        this.logicalStopName = logicalStopName;
        this.physicalStopViewModelListWithoutInactivesRoutes = physicalStopViewModelListWithoutInactivesRoutes;
        this.physicalStopViewModelListWithInactivesRoutes = physicalStopViewModelListWithInactivesRoutes;
        this.physicalStopMapViewModels = physicalStopMapViewModels;
        this.globalCircularIconList = globalCircularIconList;
        this.stopDetailInfoItemViewModels = stopDetailInfoItemViewModels;
        this.isFullDataModel = isFullDataModel;
        this.hasToDisplayInactiveRoute = hasToDisplayInactiveRoute;
    }

    public static final Creator<StopHourDetailsViewModel> CREATOR = new Creator<StopHourDetailsViewModel>() {
        @Override
        public StopHourDetailsViewModel createFromParcel(Parcel in) {
            return new StopHourDetailsViewModel(in);
        }

        @Override
        public StopHourDetailsViewModel[] newArray(int size) {
            return new StopHourDetailsViewModel[size];
        }
    };


    /**
     * Reads a count, then that many entries through readParcelable with Iconable's class loader.
     * Every element must therefore be a concrete Parcelable class that loader can resolve.
     */
    private List<Iconable> readIconableList(Parcel in) {
        List<Iconable> comparisonIconViewModels = new ArrayList<Iconable>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            comparisonIconViewModels.add(in.readParcelable(Iconable.class.getClassLoader()));
        }
        return comparisonIconViewModels;
    }

    /**
     * Same count-then-elements scheme as readIconableList, used for both row lists in turn.
     */
    private List<PhysicalStopViewModel> readPhysicalStopViewModelList(Parcel in) {
        List<PhysicalStopViewModel> items = new ArrayList<PhysicalStopViewModel>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            items.add(in.readParcelable(PhysicalStopViewModel.class.getClassLoader()));
        }
        return items;
    }

    private List<StopDetailInfoItemViewModel> readStopDetailInfoItemViewModelList(Parcel in) {
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModels = new ArrayList<>();
        int size = in.readInt();
        for (int i=0; i < size; i++) {
            stopDetailInfoItemViewModels.add(in.readParcelable(StopDetailInfoItemViewModel.class.getClassLoader()));
        }
        return stopDetailInfoItemViewModels;
    }

    /**
     * Writes the size first so the reader knows how many elements follow. It calls size(), so
     * globalCircularIconList must be non-null before parceling.
     */
    private void writeIconableList(Parcel dest, int flags) {
        dest.writeInt(globalCircularIconList.size());
        for (Iconable globalCircularIcon : globalCircularIconList) {
            dest.writeParcelable(globalCircularIcon, flags);
        }
    }

    /**
     * Shared by both row lists, which is why the list is a parameter. A null list fails on size().
     */
    private void writePhysicalStopViewModelList(Parcel dest, int flags, List<PhysicalStopViewModel> physicalStopViewModelList) {
        dest.writeInt(physicalStopViewModelList.size());
        for (PhysicalStopViewModel physicalStopViewModel : physicalStopViewModelList) {
            dest.writeParcelable(physicalStopViewModel, flags);
        }
    }

    private void writeStopDetailInfoItemViewModels(Parcel dest, int flags, List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModels) {
        dest.writeInt(stopDetailInfoItemViewModels.size());
        for (StopDetailInfoItemViewModel stopDetailInfoItemViewModel : stopDetailInfoItemViewModels) {
            dest.writeParcelable(stopDetailInfoItemViewModel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Walks the list chosen by hasToDisplayInactiveRoute and returns the first
     * PhysicalStopHeaderViewModel it finds, or null if the list has none or is empty. Example:
     * with the flag false and the without-inactive list [row, headerA, headerB], the loop skips
     * row, returns headerA and never looks at headerB.
     */
    public PhysicalStopHeaderViewModel getFirstPhysicalStopHeaderViewModel() {
        PhysicalStopHeaderViewModel foundPhysicalStopHeaderViewModel = null;

        // The list is picked on each call, so the result follows the flag value the object was
        // built with.
        List<PhysicalStopViewModel> physicalStopViewModels = ((hasToDisplayInactiveRoute) ? this.physicalStopViewModelListWithInactivesRoutes : this.physicalStopViewModelListWithoutInactivesRoutes);
        for (PhysicalStopViewModel physicalStopViewModel : physicalStopViewModels) {
            if(physicalStopViewModel instanceof PhysicalStopHeaderViewModel) {
                foundPhysicalStopHeaderViewModel = (PhysicalStopHeaderViewModel)physicalStopViewModel;
                // Stop at the first match so the earliest header in list order wins.
                break;
            }
        }

        return foundPhysicalStopHeaderViewModel;
    }

    public List<Iconable> getGlobalCircularIconList() {
        return globalCircularIconList;
    }

    public String getLogicalStopName() {
        return logicalStopName;
    }

    public List<PhysicalStopMapViewModel> getPhysicalStopMapViewModels() {
        return physicalStopMapViewModels;
    }

    public List<PhysicalStopViewModel> getPhysicalStopViewModelListWithInactivesRoutes() {
        return physicalStopViewModelListWithInactivesRoutes;
    }

    public List<PhysicalStopViewModel> getPhysicalStopViewModelListWithoutInactivesRoutes() {
        return physicalStopViewModelListWithoutInactivesRoutes;
    }

    public List<StopDetailInfoItemViewModel> getStopDetailInfoItemViewModels() {
        return stopDetailInfoItemViewModels;
    }

    public boolean isFullDataModel() {
        return isFullDataModel;
    }

    public boolean isHasToDisplayInactiveRoute() {
        return hasToDisplayInactiveRoute;
    }

    /**
     * The order of writes here is the contract the Parcel constructor reads back; keep both in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(logicalStopName);
        this.writePhysicalStopViewModelList(dest, flags, physicalStopViewModelListWithoutInactivesRoutes);
        this.writePhysicalStopViewModelList(dest, flags, physicalStopViewModelListWithInactivesRoutes);
        // Unlike the hand-written lists, this typed list may be null: it is written as a -1 length
        // and read back as null.
        dest.writeTypedList(physicalStopMapViewModels);
        this.writeIconableList(dest, flags);
        // Stored as 1 or 0 to match the != 0 test on reading.
        dest.writeByte((byte) (isFullDataModel ? 1 : 0));
        dest.writeByte((byte) (hasToDisplayInactiveRoute ? 1 : 0));
        this.writeStopDetailInfoItemViewModels(dest, flags, stopDetailInfoItemViewModels);
    }
}
