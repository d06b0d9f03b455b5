/*
 * Sorts around-me items so that stop-line-hour items come first, ordered by the earliest upcoming
 * passing time of each item's first line direction. compare delegates to compareItems, so both
 * give the same order.
 */
package fr.ixsator.product.presentation.infrastructure.comparator

import fr.ixsator.product.presentation.model.AroundMeItemViewModel
import fr.ixsator.product.presentation.model.StopLineHourAroundItemViewModel
import java.util.Date
import javax.inject.Inject

class AroundMeItemComparator @Inject constructor() : Comparator<AroundMeItemViewModel> {
    override fun compare(o1: AroundMeItemViewModel, o2: AroundMeItemViewModel): Int = compareItems(o1, o2)

    fun compareItems(o1: AroundMeItemViewModel, o2: AroundMeItemViewModel): Int {
        // Stop-line-hour items come before other items; other items compare equal among themselves,
        // so a stable sort keeps their order.
        return if (o1 !is StopLineHourAroundItemViewModel || o2 !is StopLineHourAroundItemViewModel) {
            (o2 is StopLineHourAroundItemViewModel).compareTo(o1 is StopLineHourAroundItemViewModel)
        } else {
            // Only the first line direction counts, and first() throws if
            // lineDirectionHourEntities is empty.
            val firstLineDirectionHour = o1.lineDirectionHourEntities.first()
            // With no passing times the current time is used, so the item sorts after items due
            // earlier and before items due later.
            val firstTime = firstLineDirectionHour.nextPassingTimeHoursList.asSequence().map { it.date }.minOrNull() ?: Date()
            val secondLineDirectionHour = o2.lineDirectionHourEntities.first()
            val secondTime = secondLineDirectionHour.nextPassingTimeHoursList.asSequence().map { it.date }.minOrNull() ?: Date()
            firstTime.compareTo(secondTime)
        }
    }
}
