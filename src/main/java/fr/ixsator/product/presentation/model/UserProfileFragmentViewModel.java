/*
 * Carries the user profile screen's account fields, home and work addresses, and two screen
 * states, and lets them cross Parcel boundaries. The public constructor sets every value, and the
 * getters return them unchanged. writeToParcel and the Parcel constructor share a fixed order: six
 * strings, then the visual state and the favorite state as ints. Both enum states may be null.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.controller.UserProfileFavoriteState;
import fr.ixsator.product.presentation.view.controller.UserProfileVisualState;

public class UserProfileFragmentViewModel implements Parcelable, ViewModel {
    private final String email;
    private final String password;
    private final String homeAddress;
    private final String homeCityName;
    private final String workAddress;
    private final String workCityName;
    private final UserProfileVisualState userProfileVisualState;
    private final UserProfileFavoriteState userProfileFavoriteState;

    public UserProfileFragmentViewModel(String email, String password, String homeAddress, String homeCityName, String workAddress, String workCityName, UserProfileVisualState userProfileVisualState, UserProfileFavoriteState userProfileFavoriteState) {
        this.email = email;
        this.password = password;
        this.homeAddress = homeAddress;
        this.homeCityName = homeCityName;
        this.workAddress = workAddress;
        this.workCityName = workCityName;
        this.userProfileVisualState = userProfileVisualState;
        this.userProfileFavoriteState = userProfileFavoriteState;
    }

    /**
     * The values are read back in the same order writeToParcel wrote them. The two enums are
     * stored as ordinals, with -1 marking null.
     */
    protected UserProfileFragmentViewModel(Parcel in) {
        email = in.readString();
        password = in.readString();
        homeAddress = in.readString();
        homeCityName = in.readString();
        workAddress = in.readString();
        workCityName = in.readString();
        final int userProfileVisualStateIndex = in.readInt();
        // An index of -1 restores null. Any other index is looked up in values(), so a written
        // ordinal of 2 gives values()[2]. Reordering the enum's constants would restore a
        // different state from the same parcel.
        userProfileVisualState = userProfileVisualStateIndex == -1 ? null : UserProfileVisualState.values()[userProfileVisualStateIndex];
        final int userProfileFavoriteStateIndex = in.readInt();
        userProfileFavoriteState = userProfileFavoriteStateIndex == -1 ? null : UserProfileFavoriteState.values()[userProfileFavoriteStateIndex];
    }

    public static final Creator<UserProfileFragmentViewModel> CREATOR = new Creator<UserProfileFragmentViewModel>() {
        @Override
        public UserProfileFragmentViewModel createFromParcel(Parcel in) {
            return new UserProfileFragmentViewModel(in);
        }

        @Override
        public UserProfileFragmentViewModel[] newArray(int size) {
            return new UserProfileFragmentViewModel[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getHomeCityName() {
        return homeCityName;
    }

    public String getPassword() {
        return password;
    }

    public UserProfileFavoriteState getUserProfileFavoriteState() {
        return userProfileFavoriteState;
    }

    public UserProfileVisualState getUserProfileVisualState() {
        return userProfileVisualState;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getWorkCityName() {
        return workCityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(homeAddress);
        dest.writeString(homeCityName);
        dest.writeString(workAddress);
        dest.writeString(workCityName);
        // A null state is written as -1 instead of an ordinal. This is the marker the Parcel
        // constructor checks to restore null.
        dest.writeInt(userProfileVisualState == null ? -1 : userProfileVisualState.ordinal());
        dest.writeInt(userProfileFavoriteState == null ? -1 : userProfileFavoriteState.ordinal());
    }
}
