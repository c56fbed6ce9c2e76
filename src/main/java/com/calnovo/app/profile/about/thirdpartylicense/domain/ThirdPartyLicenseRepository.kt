/*
 * Source of the two parallel string arrays, names and licenses, that the interactor pairs by
 * index.
 */
package com.calnovo.app.profile.about.thirdpartylicense.domain

interface ThirdPartyLicenseRepository {
    suspend fun getThirdPartyNames(): Array<String>

    suspend fun getThirdPartyLicenses(): Array<String>
}
