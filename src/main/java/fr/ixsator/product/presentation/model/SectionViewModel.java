/*
 * Describes one section of a journey for display and parcels it for transfer between Android
 * components. A section holds its type, transport mode, line, endpoints, steps, messages, fares,
 * on-demand information, and ready-made visibility values and accessibility content descriptions.
 * The shorter public constructor builds a section that is not public transport, filling the line,
 * destination, journey id, messages and three descriptions with fixed placeholders. The longer
 * constructor takes every value and marks the section as public transport. writeToParcel and the
 * protected Parcel constructor move fields in one fixed order, turning enums and messages into int
 * codes and fares and on-demand data into Serializable values.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.FaresDetails;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.TodInformation;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.List;

public final class SectionViewModel implements Parcelable, ViewModel {

    /**
     * Rebuilds a section from a Parcel through the protected constructor, or allocates a typed
     * array of the given size.
     */
    public static final Creator<SectionViewModel> CREATOR = new Creator<SectionViewModel>() {
        @Override
        public SectionViewModel createFromParcel(final Parcel source) {
            return new SectionViewModel(source);
        }

        @Override
        public SectionViewModel[] newArray(final int size) {
            return new SectionViewModel[size];
        }
    };
    /**
     * Shared placeholder section of type STEP with UNKNOWN mode, zero distance and duration, empty
     * step and message lists, a null line, fares and endpoints, and blank texts. Because it is
     * built through the line-section constructor, isPublicTransport is true for it.
     */
    public final static SectionViewModel NO_OP;

    /**
     * Empty message list shared by every section from the non-public-transport constructor.
     * getMessageList returns this same instance, so anything added to it appears in all of those
     * sections.
     */
    private final static ArrayList<Message> MESSAGES;
    private final static String NO_DESCRIPTION = "";
    private static final String NO_DESTINATION = "";
    /**
     * Journey id given to every section that is not public transport.
     */
    private static final String NO_ID = "-1";

    static {
        // The string constants used below are compile-time constants, so they already hold their
        // values when NO_OP is built here.
        MESSAGES = new ArrayList<>();
        // Arguments follow the long constructor's order. The false is disruption; the int
        // arguments after it fill faresVisibility, the other visibility fields and
        // faresTransferCredit, with fares blank between them; then come nine blank descriptions
        // and TodInformation.EMPTY.
        NO_OP = new SectionViewModel(SectionType.STEP, null,
                TransportModeType.UNKNOWN, null,
                NO_DESTINATION, 0, 0,
                new ArrayList<StepViewModel>(), null,
                null, null,
                new ArrayList<Message>(), false, 8, NO_DESCRIPTION, 8, 8, 8, 8, 8,
                NO_DESCRIPTION, NO_DESCRIPTION, NO_DESCRIPTION,
                NO_DESCRIPTION, NO_DESCRIPTION, NO_DESCRIPTION,
                NO_DESCRIPTION, NO_DESCRIPTION, NO_DESCRIPTION,
                TodInformation.EMPTY);
    }

    private final TripPointDetailsViewModel departure;
    private final int distanceInMeter;
    private final int durationInSeconds;
    private final TripPointDetailsViewModel arrival;
    private final boolean disruption;
    private final FaresDetails faresDetails;
    private final boolean isPublicTransport;
    private final LineViewModel lineViewModel;
    private final List<Message> messageList;
    private final String journeyId;
    private final TransportModeType transportModeType;
    private final String destinationName;
    private final List<StepViewModel> stepList;
    private final SectionType sectionType;
    private final TodInformation todInformation;

    // This parameters is use to craft section view
    private final int faresVisibility;
    /**
     * Fare text for the section. The int fields around it are visibility values and a transfer
     * credit passed in by the caller and stored unchanged.
     */
    private final String fares;
    private final int prestoVisibility;
    private final int faresIncludedVisibility;
    private final int faresDiscountVisibility;
    private final int onTapOffVisibility;
    private final int faresTransferCredit;

    // This parameters is use to craft content description
    private final String departureTimeContentDescription;
    private final String arrivalTimeContentDescription;
    private final String faresContentDescription;
    private final String transportDetailContentDescription;
    private final String accessibleAndBikeOnBoardContentDescription;
    private final String tripDetailContentDescription;
    private final String nbrStepContentDescription;
    private final String mainContainerContentDescription;
    private final String nbrStopTapToOpenContentDescription;

    /**
     * Reads each field at the same position writeToParcel wrote it. Adding a field means adding it
     * at the same place in both methods, or every later read picks up the wrong value.
     */
    protected SectionViewModel(final Parcel in) {
        sectionType = SectionType.fromIndex(in.readInt());
        lineViewModel = in.readParcelable(LineViewModel.class.getClassLoader());
        distanceInMeter = in.readInt();
        durationInSeconds = in.readInt();

        // Rebuilds the step list through StepViewModel.CREATOR, pairing with writeTypedList on the
        // write side.
        stepList = in.createTypedArrayList(StepViewModel.CREATOR);

        departure = in.readParcelable(TripPointDetailsViewModel.class.getClassLoader());
        arrival = in.readParcelable(TripPointDetailsViewModel.class.getClassLoader());
        journeyId = in.readString();
        transportModeType = TransportModeType.fromCode(in.readInt());

        // Messages come back as int codes and are turned into Message values by readMessages.
        messageList = readMessages(in);

        destinationName = in.readString();
        // Booleans travel as one byte each, with non-zero meaning true.
        isPublicTransport = in.readByte() != 0;
        disruption = in.readByte() != 0;

        // Cast back from the Serializable that writeToParcel wrote; a null written there reads
        // back as null.
        faresDetails = (FaresDetails) in.readSerializable();

        faresVisibility = in.readInt();
        fares = in.readString();
        prestoVisibility = in.readInt();
        faresIncludedVisibility = in.readInt();
        faresDiscountVisibility = in.readInt();
        onTapOffVisibility = in.readInt();
        faresTransferCredit = in.readInt();

        departureTimeContentDescription = in.readString();
        arrivalTimeContentDescription = in.readString();
        faresContentDescription = in.readString();
        transportDetailContentDescription = in.readString();
        accessibleAndBikeOnBoardContentDescription = in.readString();
        tripDetailContentDescription = in.readString();
        nbrStepContentDescription = in.readString();
        mainContainerContentDescription = in.readString();
        nbrStopTapToOpenContentDescription = in.readString();

        todInformation = (TodInformation) in.readSerializable();
    }


    public SectionViewModel(final SectionType sectionType,
                            final TransportModeType transportModeType,
                            final int distanceInMeter, final FaresDetails faresDetails,
                            final int durationInSeconds,
                            final TripPointDetailsViewModel departure,
                            final TripPointDetailsViewModel arrival,
                            final List<StepViewModel> stepList,
                            final int faresVisibility, final String fares,
                            final int prestoVisibility,
                            final int faresIncludedVisibility,
                            final int faresDiscountVisibility,
                            final int onTapOffVisibility,
                            final int faresTransferCredit,
                            final String departureTimeContentDescription,
                            final String arrivalTimeContentDescription,
                            final String faresContentDescription,
                            final String transportDetailContentDescription,
                            final String mainContainerContentDescription,
                            final String nbrStopTapToOpenContentDescription,
                            final TodInformation todInformation
    ) {
        // Construct a section view model that is not public transport

        this.sectionType = sectionType;
        this.transportModeType = transportModeType;
        this.todInformation = todInformation;

        // Non-public sections point at the LineViewModel.NO_OP placeholder rather than a
        // caller-supplied line.
        this.lineViewModel = LineViewModel.NO_OP;

        this.destinationName = NO_DESTINATION;

        this.distanceInMeter = distanceInMeter;

        this.durationInSeconds = durationInSeconds;

        this.departure = departure;

        this.arrival = arrival;

        // Every non-public section gets the same NO_ID journey id instead of one from the caller.
        this.journeyId = NO_ID;

        // All non-public sections share the static MESSAGES list rather than each getting a fresh
        // one.
        this.messageList = MESSAGES;

        this.stepList = stepList;

        this.isPublicTransport = false;

        this.disruption = false;

        this.faresDetails = faresDetails;

        this.faresVisibility = faresVisibility;
        this.fares = fares;
        this.prestoVisibility = prestoVisibility;
        this.faresIncludedVisibility = faresIncludedVisibility;
        this.faresDiscountVisibility = faresDiscountVisibility;
        this.onTapOffVisibility = onTapOffVisibility;
        this.faresTransferCredit = faresTransferCredit;

        this.departureTimeContentDescription = departureTimeContentDescription;
        this.arrivalTimeContentDescription = arrivalTimeContentDescription;
        this.faresContentDescription = faresContentDescription;
        this.transportDetailContentDescription = transportDetailContentDescription;
        // These three descriptions have no matching parameter in this constructor, so they are
        // always blank here.
        this.accessibleAndBikeOnBoardContentDescription = NO_DESCRIPTION;
        this.tripDetailContentDescription = NO_DESCRIPTION;
        this.nbrStepContentDescription = NO_DESCRIPTION;
        this.mainContainerContentDescription = mainContainerContentDescription;
        this.nbrStopTapToOpenContentDescription = nbrStopTapToOpenContentDescription;
    }

    public SectionViewModel(
            final SectionType sectionType,
            final LineViewModel lineViewModel,
            final TransportModeType transportModeType,
            final FaresDetails faresDetails,
            final String destinationName,
            final int distanceInMeter, final int durationInSeconds,
            final List<StepViewModel> stepList,
            final TripPointDetailsViewModel departure,
            final TripPointDetailsViewModel arrival,
            final String journeyId,
            final List<Message> messageList,
            final boolean disruption,
            final int faresVisibility, final String fares,
            final int prestoVisibility,
            final int faresIncludedVisibility,
            final int faresDiscountVisibility,
            final int onTapOffVisibility,
            final int faresTransferCredit,
            final String departureTimeContentDescription,
            final String arrivalTimeContentDescription,
            final String faresContentDescription,
            final String transportDetailContentDescription,
            final String accessibleAndBikeOnBoardContentDescription,
            final String tripDetailContentDescription,
            final String nbrStepContentDescription,
            final String mainContainerContentDescription,
            final String nbrStopTapToOpenContentDescription,
            final TodInformation todInformation
    ) {
        // Construct a line section view model
        this.sectionType = sectionType;
        this.lineViewModel = lineViewModel;

        this.transportModeType = transportModeType;
        this.destinationName = destinationName;

        this.distanceInMeter = distanceInMeter;

        this.durationInSeconds = durationInSeconds;

        this.stepList = stepList;

        this.departure = departure;

        this.arrival = arrival;

        this.journeyId = journeyId;

        this.messageList = messageList;

        this.todInformation = todInformation;

        // Only this constructor sets isPublicTransport to true, and it is also the only one that
        // takes a disruption flag from the caller.
        this.isPublicTransport = true;

        this.disruption = disruption;

        this.faresDetails = faresDetails;

        this.faresVisibility = faresVisibility;
        this.fares = fares;
        this.prestoVisibility = prestoVisibility;
        this.faresIncludedVisibility = faresIncludedVisibility;
        this.faresDiscountVisibility = faresDiscountVisibility;
        this.onTapOffVisibility = onTapOffVisibility;
        this.faresTransferCredit = faresTransferCredit;

        // This parameter is use to craft content description
        this.departureTimeContentDescription = departureTimeContentDescription;
        this.arrivalTimeContentDescription = arrivalTimeContentDescription;
        this.faresContentDescription = faresContentDescription;
        this.transportDetailContentDescription = transportDetailContentDescription;
        this.accessibleAndBikeOnBoardContentDescription = accessibleAndBikeOnBoardContentDescription;
        this.tripDetailContentDescription = tripDetailContentDescription;
        this.nbrStepContentDescription = nbrStepContentDescription;
        this.mainContainerContentDescription = mainContainerContentDescription;
        this.nbrStopTapToOpenContentDescription = nbrStopTapToOpenContentDescription;
    }

    /**
     * Turns each message into its code for parceling; for example, messages with codes 3 and 5
     * become the list [3, 5]. It iterates messageList directly, so the list must be non-null when
     * writeToParcel runs.
     */
    private List<Integer> getMessagesAsIntegerList() {
        final List<Integer> intMessageList = new ArrayList<>();
        for (final Message message : messageList) {

            intMessageList.add(message.getCode());
        }
        return intMessageList;
    }

    /**
     * Reads the int list written by writeToParcel and maps each code through Message.fromCode,
     * keeping the order. It uses only the Parcel and local lists, so it can run inside the
     * constructor before the messageList field is assigned.
     */
    private List<Message> readMessages(final Parcel pParcel) {
        final List<Message> messageList = new ArrayList<>();
        final List<Integer> intMessageList = new ArrayList<>();

        // The list holds only boxed Integers, which Parcel can read back without an application
        // class loader.
        pParcel.readList(intMessageList, null);
        for (final Integer messageCode : intMessageList) {
            messageList.add(Message.fromCode(messageCode));
        }

        return messageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessibleAndBikeOnBoardContentDescription() {
        return accessibleAndBikeOnBoardContentDescription;
    }

    public TripPointDetailsViewModel getArrival() {
        return arrival;
    }

    public String getArrivalTimeContentDescription() {
        return arrivalTimeContentDescription;
    }

    public TripPointDetailsViewModel getDeparture() {
        return departure;
    }

    public String getDepartureTimeContentDescription() {
        return departureTimeContentDescription;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public int getDistanceInMeter() {
        return distanceInMeter;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    public String getFares() {
        return fares;
    }

    public String getFaresContentDescription() {
        return faresContentDescription;
    }

    public FaresDetails getFaresDetails() {
        return faresDetails;
    }

    public int getFaresDiscountVisibility() {
        return faresDiscountVisibility;
    }

    public int getFaresIncludedVisibility() {
        return faresIncludedVisibility;
    }

    public int getFaresTransferCredit() {
        return faresTransferCredit;
    }

    public int getFaresVisibility() {
        return faresVisibility;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public LineViewModel getLineViewModel() {
        return lineViewModel;
    }

    public String getMainContainerContentDescription() {
        return mainContainerContentDescription;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public String getNbrStepContentDescription() {
        return nbrStepContentDescription;
    }

    public String getNbrStopTapToOpenContentDescription() {
        return nbrStopTapToOpenContentDescription;
    }

    public int getOnTapofVisibility() {
        return onTapOffVisibility;
    }

    public int getPrestoVisibility() {
        return prestoVisibility;
    }

    public SectionType getSectionType() {
        return sectionType;
    }

    public List<StepViewModel> getStepList() {
        return stepList;
    }

    public TodInformation getTodInformation() {
        return todInformation;
    }

    public String getTransportDetailContentDescription() {
        return transportDetailContentDescription;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    public String getTripDetailContentDescription() {
        return tripDetailContentDescription;
    }

    public boolean isDisruption() {
        return disruption;
    }

    public boolean isPublicTransport() {
        return isPublicTransport;
    }

    /**
     * Writes in the same order the Parcel constructor reads. getIndex and getCode are called on
     * sectionType and transportModeType, so both must be non-null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Section type and transport mode are written as ints and mapped back with fromIndex and
        // fromCode.
        dest.writeInt(sectionType.getIndex());
        dest.writeParcelable(lineViewModel, flags);
        dest.writeInt(distanceInMeter);
        dest.writeInt(durationInSeconds);

        // Each StepViewModel writes its own parcel data here, matched by createTypedArrayList on
        // the read side.
        dest.writeTypedList(stepList);

        dest.writeParcelable(departure, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeString(journeyId);
        dest.writeInt(transportModeType.getCode());

        // Messages are written as their int codes rather than as objects.
        dest.writeList(getMessagesAsIntegerList());

        dest.writeString(destinationName);
        dest.writeByte((byte) (isPublicTransport ? 1 : 0));
        dest.writeByte((byte) (disruption ? 1 : 0));

        // FaresDetails here, and TodInformation at the end, are written as Serializable values,
        // which these calls accept only because those types are Serializable.
        dest.writeSerializable(faresDetails);

        dest.writeInt(faresVisibility);
        dest.writeString(fares);
        dest.writeInt(prestoVisibility);
        dest.writeInt(faresIncludedVisibility);
        dest.writeInt(faresDiscountVisibility);
        dest.writeInt(onTapOffVisibility);
        dest.writeInt(faresTransferCredit);

        dest.writeString(departureTimeContentDescription);
        dest.writeString(arrivalTimeContentDescription);
        dest.writeString(faresContentDescription);
        dest.writeString(transportDetailContentDescription);
        dest.writeString(accessibleAndBikeOnBoardContentDescription);
        dest.writeString(tripDetailContentDescription);
        dest.writeString(nbrStepContentDescription);
        dest.writeString(mainContainerContentDescription);
        dest.writeString(nbrStopTapToOpenContentDescription);

        dest.writeSerializable(todInformation);
    }
}
