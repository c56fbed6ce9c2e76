/*
 * Suspend source of month labels and year runs for TimeInteractor.
 */
package com.calnovo.app.purchases.addpaymentmethod.domain

interface TimeRepository {

    suspend fun getMonthsArray(): Array<String>

    suspend fun getYearsArrayFromNowTo(year: Int): Array<Int>
}
