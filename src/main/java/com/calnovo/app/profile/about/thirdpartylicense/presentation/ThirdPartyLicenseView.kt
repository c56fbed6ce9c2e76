/*
 * Callback the presenter uses to hand the loaded license items to the screen.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import model.ThirdPartyLicenseItem

interface ThirdPartyLicenseView {
    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>)
}
