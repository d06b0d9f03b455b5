/*
 * Gives each transport mode its mode icon, stop icon, boolean hint resource and label string, and
 * lets a mode travel in a Parcel. Lookups run either from an integer code or from the domain
 * TransportModeType, and both fall back to BUS. As an Iconable it answers with the mode icon
 * whatever size is asked. Codes currently equal declaration order, 0 to 24, but parcels use the
 * ordinal and lookups use the code, so the two agree only while that holds.
 */
package fr.ixsator.product.presentation.view.controller;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.Iconable;

public enum TransportModeDrawableType implements Parcelable, Iconable {


    /**
     * DEFAULT stands for UNKNOWN modes: it has no mode icon (0), reuses the bus label and uses the
     * common stop icon.
     */
    DEFAULT(0, TransportModeType.UNKNOWN, 0, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_bus),
    BUS(1, TransportModeType.BUS, R.drawable.generated__mode_bus_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_bus),
    METRO(2, TransportModeType.METRO, R.drawable.generated__mode_subway_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_metro),
    /**
     * TRAIN and AIR are the only modes with their own stop icon and hint resource; every other row
     * uses the shared stop icon and default hint.
     */
    TRAIN(3, TransportModeType.TRAIN, R.drawable.generated__mode_train_24dp, R.drawable.generated__poi_map_train_station,
            R.bool.generated__train_mode_hint, R.string.transport_mode_train),
    TRAM(4, TransportModeType.TRAM, R.drawable.generated__mode_streetcar_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_tram),
    BOAT(5, TransportModeType.BOAT, R.drawable.generated__mode_boat_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_boat),
    WALK(6, TransportModeType.WALK, R.drawable.generated__mode_walk_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_walk),
    BICYCLE(7, TransportModeType.BICYCLE, R.drawable.generated__mode_bike_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_bike),
    CAR(8, TransportModeType.CAR, R.drawable.generated__mode_car_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_car),
    CAR_POOL(9, TransportModeType.CAR_POOL, R.drawable.generated__mode_car_pooling_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_car_pool),
    TOD(10, TransportModeType.TOD, R.drawable.generated__mode_tod_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_tod),
    COACH(11, TransportModeType.COACH, R.drawable.generated__mode_coach_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_coach),
    TER(12, TransportModeType.TER, R.drawable.generated__mode_ter_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_ter),
    BUS_PMR(13, TransportModeType.BUS_PMR, R.drawable.generated__mode_bus_pmr_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_bus_pmr),
    SCHOOL(14, TransportModeType.SCHOOL, R.drawable.generated__mode_school_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_school),
    TGV(15, TransportModeType.TGV, R.drawable.generated__mode_tgv_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_tgv),
    AIR(16, TransportModeType.AIR, R.drawable.generated__mode_plane_24dp, R.drawable.generated__poi_map_airport,
            R.bool.generated__air_mode_hint, R.string.transport_mode_plane),
    TROLLEY(17, TransportModeType.TROLLEY, R.drawable.generated__mode_trolley_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_trolley),
    FUNICULAR(18, TransportModeType.FUNICULAR, R.drawable.generated__mode_funicular_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_funicular),
    ELEVATOR(19, TransportModeType.ELEVATOR, R.drawable.generated__mode_elevator_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_elevator),
    ESCALATOR(20, TransportModeType.ESCALATOR, R.drawable.generated__mode_escalator_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_escalator),
    TAXIBUS(21, TransportModeType.TAXIBUS, R.drawable.generated__mode_taxibus_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_taxibus),
    /**
     * DOUBLAGE reuses the bus mode icon but keeps its own label.
     */
    DOUBLAGE(22, TransportModeType.DOUBLAGE, R.drawable.generated__mode_bus_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_doublage),
    MINIBUS(23, TransportModeType.MINIBUS, R.drawable.generated__mode_minibus_24dp, R.drawable.generated__ic_stop_18dp,
            R.bool.generated__default_mode_hint, R.string.transport_mode_minibus),
    NAVETTE_ELEC(24, TransportModeType.NAVETTE_ELEC, R.drawable.generated__mode_navette_elec_24dp, R.drawable.generated__ic_stop_18dp,
        R.bool.generated__default_mode_hint, R.string.transport_mode_navette_elec),
    ;

    private final int code;
    private final int iconRes;
    private final int stopIconRes;
    private final int hintRes;
    /**
     * Returns the same colour resource id for every constant, whatever the mode; the per-mode
     * drawable comes from getIconIdForSize or getIconRes.
     */
    @Override
    public int getIconId() {
        return R.color.generated__transport_mode_drawable_type__default_color;
    }

    /**
     * sizeType is ignored, so every size gets the single 24dp mode icon, and DEFAULT yields 0.
     */
    @Override
    public int getIconIdForSize(IconSizeType sizeType) {
        return iconRes;
    }
    private final TransportModeType transportType;
    private final int labelResId;

    /**
     * Argument order is code, domain type, mode icon, stop icon, hint, label. The hint is an
     * R.bool id, and only that id is kept.
     */
    TransportModeDrawableType(int code, TransportModeType transportType, int iconRes, int stopIconRes, int hintRes, int labelResId) {
        this.code = code;
        this.transportType = transportType;
        this.iconRes = iconRes;
        this.stopIconRes = stopIconRes;
        this.hintRes = hintRes;
        this.labelResId = labelResId;
    }

    /**
     * A linear scan by code; an unmatched code such as 99 returns BUS, not DEFAULT.
     */
    public static TransportModeDrawableType fromCode(int code) {
        for (TransportModeDrawableType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return BUS;
    }

    /**
     * Because DEFAULT is declared first and holds UNKNOWN, UNKNOWN maps to DEFAULT; a type with no
     * row, or null, returns BUS.
     */
    public static TransportModeDrawableType fromTransportType(TransportModeType transportModeType) {
        for (TransportModeDrawableType t : values()) {
            if (t.transportType == transportModeType) {
                return t;
            }
        }
        return BUS;
    }

    public TransportModeType getTransportType() {
        return transportType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getStopIconRes() {
        return stopIconRes;
    }

    /**
     * 0 because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns the boolean resource id, not its value; getting the boolean itself needs a Resources
     * lookup.
     */
    public int getHintResId() {
        return hintRes;
    }

    /**
     * Only the ordinal is written, so the reading side relies on the same declaration order.
     * Inserting a constant before another shifts that constant's ordinal even though its code
     * stays the same.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<TransportModeDrawableType> CREATOR = new Creator<TransportModeDrawableType>() {
        @Override
        public TransportModeDrawableType createFromParcel(Parcel source) {
            // Indexes values() with the int it reads, so a value outside 0 to 24 throws
            // ArrayIndexOutOfBoundsException; each call to values() also copies the array.
            return TransportModeDrawableType.values()[source.readInt()];
        }

        @Override
        public TransportModeDrawableType[] newArray(int size) {
            return new TransportModeDrawableType[size];
        }
    };
}
