/*
 * Builds the list for the license screen by fetching library names and license texts from the
 * repository and pairing them by index into ThirdPartyLicenseItem objects.
 */
package com.calnovo.app.profile.about.thirdpartylicense.domain

import model.ThirdPartyLicenseItem
import javax.inject.Inject

class ThirdPartyLicenseInteractor @Inject constructor(
    private val thirdPartyLicenseRepository: ThirdPartyLicenseRepository
) {
    /**
     * For example, names [A, B] and licenses [X, Y] yield (A, X) then (B, Y); a length mismatch
     * returns an empty list rather than partial pairs.
     */
    private fun mapThirdPartyLicenseItems(
        thirdPartyLibraryName: Array<String>,
        thirdPartyLibraryLicense: Array<String>
    ): ArrayList<ThirdPartyLicenseItem> {
        // Names and licenses are paired by index, so they must have the same length
        if (thirdPartyLibraryName.size != thirdPartyLibraryLicense.size) return arrayListOf()

        val thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem> = ArrayList()
        (0 until thirdPartyLibraryName.size).forEach { index ->
            thirdPartyLicenseItems.add(
                ThirdPartyLicenseItem(
                    name = thirdPartyLibraryName[index],
                    license = thirdPartyLibraryLicense[index]
                )
            )
        }
        return thirdPartyLicenseItems
    }

    suspend fun getThirdPartyLicences(): ArrayList<ThirdPartyLicenseItem> {
        // Names are fetched before licenses, one after the other, and mapping waits for both.
        val thirdPartyLibraryName = thirdPartyLicenseRepository.getThirdPartyNames()
        val thirdPartyLibraryLicense = thirdPartyLicenseRepository.getThirdPartyLicenses()
        return mapThirdPartyLicenseItems(thirdPartyLibraryName, thirdPartyLibraryLicense)
    }
}
