/*
 * Reads the library names and licences from resources; both arrays must have the same length and
 * order for the index pairing to hold.
 */
package thirdpartylicense

import android.content.res.Resources
import com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseRepository
import com.ten.stereophilemag.R
import javax.inject.Inject

/**
 * Library names and their licences come from two string arrays in the app's resources, paired by
 * index.
 */
class ThirdPartyLicenseRepositoryImpl @Inject constructor(
    private val resources: Resources
) : ThirdPartyLicenseRepository {
    /**
     * Resource reads are synchronous and run on the caller's dispatcher, because the function
     * never switches context.
     */
    override suspend fun getThirdPartyNames(): Array<String> =
        resources.getStringArray(R.array.third_party_library_names)

    override suspend fun getThirdPartyLicenses(): Array<String> =
        resources.getStringArray(R.array.third_party_library_licenses)
}
