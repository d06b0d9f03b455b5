/*
 * Translates an integer direction code or a RelativeDirectionType into the icon and text resource
 * ids for a trip step. Every lookup falls back to UNKNOWN when nothing matches.
 */
package fr.ixsator.product.presentation.view.adapter;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.RelativeDirectionType;

/**
 * Maps each direction code and RelativeDirectionType to an icon, a step text shown alone and a text
 * shown before the step name, returned by getNamePrefixTextRes.
 */
public enum RelativeDirectionAdapter {
	/**
	 * Codes run from 0 to 8 and match declaration order here. Because fromCode compares the code
	 * field, reordering the constants does not change which code maps to which entry.
	 */
	UNKNOWN(0, RelativeDirectionType.UNKNOWN, R.drawable.direction_unknown, R.string.trip_follow_step_direction_unknow, R.string.trip_follow_step_direction_unknow_for_unknonw_arrival),
	HARD_LEFT(1, RelativeDirectionType.HARD_LEFT, R.drawable.direction_hardleft_36dp, R.string.trip_follow_step_direction_hard_left, R.string.trip_follow_step_direction_hard_left_for_unknonw_arrival),
	/**
	 * START and CONTINUE share the continue icon and differ only in their texts.
	 */
	START(2, RelativeDirectionType.START, R.drawable.direction_continue_36dp, R.string.trip_follow_step_direction_start, R.string.trip_follow_step_direction_start_for_unknonw_arrival),
	HARD_RIGHT(3, RelativeDirectionType.HARD_RIGHT, R.drawable.direction_hardright_36dp, R.string.trip_follow_step_direction_hard_right, R.string.trip_follow_step_direction_hard_right_for_unknonw_arrival),
	LEFT(4, RelativeDirectionType.LEFT, R.drawable.direction_left_36dp, R.string.trip_follow_step_direction_left, R.string.trip_follow_step_direction_left_for_unknonw_arrival),
	RIGHT(5, RelativeDirectionType.RIGHT, R.drawable.direction_right_36dp, R.string.trip_follow_step_direction_right, R.string.trip_follow_step_direction_right_for_unknonw_arrival),
	LIGHT_LEFT(6, RelativeDirectionType.LIGHT_LEFT, R.drawable.direction_lightleft_36dp, R.string.trip_follow_step_direction_light_left, R.string.trip_follow_step_direction_light_left_for_unknonw_arrival),
	CONTINUE(7, RelativeDirectionType.CONTINUE, R.drawable.direction_continue_36dp, R.string.trip_follow_step_direction_continue, R.string.trip_follow_step_direction_continue_for_unknonw_arrival),
	LIGHT_RIGHT(8, RelativeDirectionType.LIGHT_RIGHT, R.drawable.direction_lightright_36dp, R.string.trip_follow_step_direction_light_right, R.string.trip_follow_step_direction_light_right_for_unknonw_arrival);

	private final RelativeDirectionType directionType;
	private final int code;
	private final int iconRes;
	private final int textRes;
	private final int namePrefixTextRes;

	RelativeDirectionAdapter(final int code, final RelativeDirectionType directionType, final int iconRes, final int textRes, final int namePrefixTextRes) {
		this.code = code;
		this.directionType = directionType;
		this.iconRes = iconRes;
		this.textRes = textRes;
		this.namePrefixTextRes = namePrefixTextRes;
	}

	/**
	 * Scans every constant in order. For example, fromCode(5) returns RIGHT, and a code with no
	 * entry, such as 9, returns UNKNOWN rather than null.
	 */
	public static RelativeDirectionAdapter fromCode(final int code) {
		for (final RelativeDirectionAdapter relativeDirection : values()) {
			if (relativeDirection.code == code) {
				return relativeDirection;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Matches by the type's code rather than by identity, so any RelativeDirectionType whose
	 * getCode equals that of a listed type maps to that entry. No match returns UNKNOWN.
	 */
	public static RelativeDirectionAdapter fromType(final RelativeDirectionType relativeDirectionType) {
		for (final RelativeDirectionAdapter relativeDirection : values()) {
			if (relativeDirection.directionType.getCode() == relativeDirectionType.getCode()) {
				return relativeDirection;
			}
		}
		return UNKNOWN;
	}

	public int getNamePrefixTextRes() {
		return namePrefixTextRes;
	}

	public int getCode() {
		return this.code;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getTextRes() {
		return textRes;
	}
}
