package model

/**
 * A third-party library the app uses and the licence it is used under.
 */
data class ThirdPartyLicenseItem(
    val name: String,
    val license: String
)
