/*
 * Looks up a country's default currency code in the countries-default-currencies table, using a
 * fresh ORMLite query builder from the app database helper's DAO for each lookup.
 */
package app.database

import app.database.migration2.AppDatabaseHelper
import app.database.repository.ProjectConfigurationRepository
import com.j256.ormlite.stmt.QueryBuilder
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryCurrencyDataSource @Inject constructor(
    private val databaseHelper: AppDatabaseHelper
) : ProjectConfigurationRepository {

    override suspend fun getDefaultCurrencyCode(countryCode: String): String {
        val audioDaoQueryBuilder = queryBuilder()
        audioDaoQueryBuilder.where().eq("country_code", countryCode)

        val countryCurrencies = audioDaoQueryBuilder.query()

        // If several rows share the country code, the first row the query returns wins; if none
        // match, an empty string is returned instead of null.
        return countryCurrencies.firstOrNull()?.getCurrencyCode() ?: ""
    }

    private fun queryBuilder(): QueryBuilder<CountriesDefaultCurrenciesTable, Int> {
        val libraryIssueDao = databaseHelper.getCountriesDefaultCurrenciesDao()
        return libraryIssueDao.queryBuilder()
    }
}
