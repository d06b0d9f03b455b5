package fr.ixsator.product.domain.type;

import java.util.ArrayList;
import java.util.List;

/**
 * Transport modes. The code is the numeric mode sent by the server and stored in the database; the
 * codes of the drawn modes are those of TransportModeDrawableType. The mode name is the part of the
 * "generated__mode_NAME_24dp" drawable names. Unknown codes, values and labels give UNKNOWN.
 */
public enum TransportModeType {
	UNKNOWN(0, "bus"),
	BUS(1, "bus"),
	METRO(2, "subway"),
	TRAIN(3, "train"),
	TRAM(4, "streetcar"),
	BOAT(5, "boat"),
	WALK(6, "walk"),
	BICYCLE(7, "bike"),
	CAR(8, "car"),
	CAR_POOL(9, "car_pooling"),
	TOD(10, "tod"),
	COACH(11, "coach"),
	TER(12, "ter"),
	BUS_PMR(13, "bus_pmr"),
	SCHOOL(14, "school"),
	TGV(15, "tgv"),
	AIR(16, "plane"),
	TROLLEY(17, "trolley"),
	FUNICULAR(18, "funicular"),
	ELEVATOR(19, "elevator"),
	ESCALATOR(20, "escalator"),
	TAXIBUS(21, "taxibus"),
	DOUBLAGE(22, "bus"),
	MINIBUS(23, "minibus"),
	NAVETTE_ELEC(24, "navette_elec"),
	BIKE(25, "bike"),
	TAD(26, "tod"),
	TRANSPORT_ON_DEMAND(27, "tod"),
	VIA(28, "walk"),
	WAIT(29, "walk"),
	DEFAULT(-1, "bus");

	private final int code;
	private final String modeName;

	TransportModeType(int code, String modeName) {
		this.code = code;
		this.modeName = modeName;
	}

	public static TransportModeType fromCode(int code) {
		for (TransportModeType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}

	/**
	 * The label is the constant's name, compared without case.
	 */
	public static TransportModeType fromLabel(String label) {
		for (TransportModeType type : values()) {
			if (type.name().equalsIgnoreCase(label)) {
				return type;
			}
		}
		return UNKNOWN;
	}

	/**
	 * A value is either a code written in decimal or a label.
	 */
	public static TransportModeType fromValue(String value) {
		if (value == null) {
			return UNKNOWN;
		}
		try {
			return fromCode(Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return fromLabel(value.trim());
		}
	}

	/**
	 * The server ids a mode is requested with.
	 */
	public static List<Integer> getServerIds(TransportModeType transportModeType) {
		List<Integer> ids = new ArrayList<>();
		ids.add(transportModeType.code);
		return ids;
	}

	public int getCode() {
		return code;
	}

	public String getLabel() {
		return name();
	}

	/**
	 * The code written in decimal, as fromValue reads it.
	 */
	public String getValue() {
		return String.valueOf(code);
	}

	public String getName() {
		return modeName;
	}
}
