/*
 * Splits the 24 hours of a day into three sections, each with an id and a title string resource.
 * fromHour classifies an hour and fromId restores a section from its stored id.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

import javax.annotation.Resource;

public enum DayPeriodType {

    /**
     * Together the three arrays cover hours 0–23 exactly once. EVENING wraps past midnight, from
     * 22 through 3.
     */
    MORNING(0, R.string.schedules_activity_day_section_morning, new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12}),
    AFTERNOON(1, R.string.schedules_activity_day_section_afternoon, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21}),
    EVENING(2, R.string.schedules_activity_day_section_evening, new int[]{22, 23, 0, 1, 2, 3});

    private final int id;
    @Resource
    private final int daySectionTitle;
    private final int[] hourPerPeriod;

    DayPeriodType(int id, int daySectionTitle, int [] hourPerPeriod) {
        this.id = id;
        this.daySectionTitle = daySectionTitle;
        this.hourPerPeriod = hourPerPeriod;
    }

    @Resource
    public int getDaySectionTitle() {
        return daySectionTitle;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans each period's hours in declaration order. For example, 14 is found in AFTERNOON and 2
     * in EVENING. A value outside 0–23, such as 24 or -1, matches nothing and returns MORNING.
     */
    public static DayPeriodType fromHour(int hour) {
        for (DayPeriodType refPeriod : values()) {
            for (int h : refPeriod.hourPerPeriod) {
                if (h == hour) {
                    return refPeriod;
                }
            }
        }
        return MORNING;
    }

    /**
     * An unknown id also returns MORNING.
     */
    public static DayPeriodType fromId(int id) {
        for (DayPeriodType refPeriod : values()) {
            if(refPeriod.id == id) {
                return refPeriod;
            }
        }
        return MORNING;
    }
}
