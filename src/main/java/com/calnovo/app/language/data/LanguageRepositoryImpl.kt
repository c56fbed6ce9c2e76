/*
 * Returns languages cache-first. If the local database has any rows, they are returned as they
 * are. Otherwise the newsstand list is fetched remotely, mapped and saved over the table, and the
 * result is then read back from the database.
 */
package com.calnovo.app.language.data

import com.calnovo.app.base.data.db.AppDatabaseProvider
import com.calnovo.app.language.data.local.LanguageDao
import com.calnovo.app.language.data.local.LanguageEntity
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import app.network.api.CydenexService
import app.language.domain.LanguageRepository
import app.language.mapper.Language
import app.language.mapper.toEntityList
import app.language.mapper.toLanguageList
import app.language.mapper.toLanguageListFromRemote
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageRepositoryImpl @Inject constructor(
    appDatabase: AppDatabaseProvider,
    private val newsstandsService: CydenexService
) : LanguageRepository {

    /**
     * The DAO is taken once, when the repository is built.
     */
    private val dao: LanguageDao = appDatabase.database.languageDao

    private fun getLocalLanguages(): List<LanguageEntity> {
        return dao.getAll()
    }

    private suspend fun getRemoteLanguages(): List<CydenexInfoResponse> {
        return this.newsstandsService.getNewsstands()
    }

    override suspend fun getLanguages(): List<Language> {
        val localLanguages = getLocalLanguages()
        // While the table has any rows, no remote call is made. If the remote list maps to
        // nothing, the result is an empty list.
        if (localLanguages.isNotEmpty())
            return localLanguages.toLanguageList()

        val remoteLanguages = getRemoteLanguages()

        remoteLanguages
            .toLanguageListFromRemote()
            .apply {
                // The label is needed because plain this inside apply means the mapped list.
                this@LanguageRepositoryImpl.saveLanguages(this)
            }

        // The result is read back from the stored rows rather than from the mapped list, so
        // callers get what the entity mapping saved.
        return getLocalLanguages().toLanguageList()
    }

    override suspend fun saveLanguages(list: List<Language>) {
        // deleteAll runs before insertAll, so the table ends up holding only the given list; an
        // empty list leaves it empty.
        dao.apply {
            deleteAll()
            insertAll(list.toEntityList())
        }
    }
}
