/*
 * Supplies card expiration choices: month labels from TimeRepository trimmed to those not yet
 * past, and the coming years as strings. Both calls suspend because the repository does.
 */
package com.calnovo.app.purchases.addpaymentmethod.domain

import java.util.Calendar
import javax.inject.Inject

class TimeInteractor @Inject constructor(private val timeRepository: TimeRepository) {

    private fun mapExpirationCreditCardYearsToString(integers: Array<Int>) = Array(integers.size) {
        index: Int -> integers[index].toString()
    }

    /**
     * Calendar.MONTH is zero-based, so it is used directly as a start index: in May (4), with a
     * list starting at January and year at or before now, entries from index 4 are kept, May
     * included.
     */
    private fun removePastMonths(list: Array<String>, year: Int): Array<String> {
        val calendar = Calendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)

        return when {
            year <= currentYear -> list.copyOfRange(currentMonth, list.size)
            else -> list
        }
    }

    suspend fun getExpirationCreditCardMonths(year: Int) = timeRepository.getMonthsArray().let { removePastMonths(it, year) }

    // Offers expiration years from now up to 20 years ahead
    suspend fun getExpirationCreditCardYears() = timeRepository.getYearsArrayFromNowTo(20).let {
        mapExpirationCreditCardYearsToString(it)
    }
}
