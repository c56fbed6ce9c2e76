/*
 * Serves month names from a string array resource, and a run of consecutive years starting at the
 * current calendar year, for the time repository.
 */
package app.purchases.data

import android.content.res.Resources
import com.ten.stereophilemag.R
import com.calnovo.app.purchases.addpaymentmethod.domain.TimeRepository
import java.util.Calendar
import javax.inject.Inject

class ResourcesFeatureProvider @Inject constructor(
    private val resources: Resources
) : TimeRepository {

    override suspend fun getMonthsArray(): Array<String> = resources.getStringArray(R.array.months)

    /**
     * With current year Y and yearsFromNow 3, the result is Y, Y+1, Y+2. Zero gives an empty
     * array, and a negative count throws.
     */
    override suspend fun getYearsArrayFromNowTo(yearsFromNow: Int): Array<Int> {
        val array = arrayOfNulls<Int>(yearsFromNow)
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        for (idx in 0 until yearsFromNow) {
            array[idx] = currentYear++
        }
        // The loop fills every slot, so requireNoNulls only narrows the type to Array<Int>.
        return array.requireNoNulls()
    }
}
