package app.database.repository

interface ProjectConfigurationRepository {

    /**
     * Empty when the country has no default currency stored.
     */
    suspend fun getDefaultCurrencyCode(countryCode: String): String
}
