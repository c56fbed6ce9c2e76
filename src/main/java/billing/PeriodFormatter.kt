/*
 * format() maps each TermUnit to its own plurals resource and leaves the choice of form to
 * ResourcesRepository.getQuantityString. formatPeriod() joins an amount with an already formatted
 * label.
 */
package billing

import com.ten.stereophilemag.R
import resources.ResourcesRepository

/**
 * Names a period unit in the app's language, singular or plural by count ("month", "months").
 */
object PeriodFormatter {
    /**
     * The when covers every TermUnit with no else, so adding a unit to the enum stops this from
     * compiling until the new unit is mapped.
     */
    fun format(unit: TermUnit, resourcesRepository: ResourcesRepository, count: Int): String =
        resourcesRepository.getQuantityString(
            when (unit) {
                TermUnit.DAY -> R.plurals.days
                TermUnit.WEEK -> R.plurals.weeks
                TermUnit.MONTH -> R.plurals.months
                TermUnit.YEAR -> R.plurals.years
            },
            count
        )

    /**
     * "<amount> <period label>", the shape the store's trial periods are shown in; a missing label
     * gives an empty text.
     */
    fun formatPeriod(termAmount: Int, period: String?): String =
        if (period.isNullOrEmpty()) "" else "$termAmount $period"
}
