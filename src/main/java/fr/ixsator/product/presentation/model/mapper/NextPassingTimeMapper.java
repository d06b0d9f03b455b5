package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NextPassingTimeMapper {

    private final DateTimeManager dateTimeManager;
    private final UnitProvider unitProvider;

    @Inject
    public NextPassingTimeMapper(DateTimeManager dateTimeManager, UnitProvider unitProvider) {
        this.dateTimeManager = dateTimeManager;
        this.unitProvider = unitProvider;
    }

    /**
     * One minutes-left value drives all three formatted strings and the negative-time flag.
     */
    public NextPassingTimeEntity translateNextPassingTime(NextPassingTimeHours nextPassingTimeHours, boolean hasToDisplayRemainingTimeInMinutes) {
        long minutesLeft = dateTimeManager.minutesUntil(nextPassingTimeHours.getTime());
        // This is the only call that honours the remaining-minutes flag. The next two lines use the
        // formats without it.
        String arrivalTime = unitProvider.formatDisplayTime(nextPassingTimeHours.getTime(), minutesLeft, hasToDisplayRemainingTimeInMinutes);
        String arrivalTimeUnit = unitProvider.formatTimeOrDate(nextPassingTimeHours.getTime(), minutesLeft);
        String arrivalTimeUnitDescription = unitProvider.formatDateOrMinutes(nextPassingTimeHours.getTime(), minutesLeft);
        // The eighth argument is true only when the minutes-left value is negative. The ninth is always
        // false here.
        return new NextPassingTimeEntity(
                nextPassingTimeHours.getTime(),
                arrivalTime,
                arrivalTimeUnit,
                arrivalTimeUnitDescription,
                nextPassingTimeHours.getLabel(),
                nextPassingTimeHours.isRealTime(),
                minutesLeft < 0,
                false,
				nextPassingTimeHours.getRestriction());
    }

    /**
     * Keeps the input order and size, and an empty list gives an empty list. The seconds setting
     * applies to every item.
     */
    public List<NextPassingTimeEntity> translateNextPassingTime(List<NextPassingTimeHours> nextPassingTimeHoursList, boolean hasToDisplayRemainingTimeInMinutes) {
        List<NextPassingTimeEntity> nextPassingTimeHoursViewModelList = new ArrayList<>();
        for(NextPassingTimeHours nextPassingTimeHours : nextPassingTimeHoursList) {
            nextPassingTimeHoursViewModelList.add(translateNextPassingTime(nextPassingTimeHours, hasToDisplayRemainingTimeInMinutes));
        }
        return nextPassingTimeHoursViewModelList;
    }
}
