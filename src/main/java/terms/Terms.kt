package terms

import billing.PeriodFormatter
import billing.TermUnit
import resources.ResourcesRepository

/**
 * A product's term unit as the services send it ("Day", "weeks", "MONTH", ...); null when it names
 * no known unit.
 */
fun String.toTermUnit(): TermUnit? = when (trim().lowercase().removeSuffix("s").removeSuffix("ly")) {
    "day", "dai", "d" -> TermUnit.DAY
    "week", "w" -> TermUnit.WEEK
    "month", "m" -> TermUnit.MONTH
    "year", "annual", "y" -> TermUnit.YEAR
    else -> null
}

/**
 * The unit named for [termAmount] ("month", "months"); no unit gives an empty text.
 */
fun TermUnit?.formatTerm(resources: ResourcesRepository, termAmount: Int): String =
    if (this == null) "" else PeriodFormatter.format(this, resources, termAmount)
