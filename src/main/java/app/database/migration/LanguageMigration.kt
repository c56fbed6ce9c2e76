/*
 * Copies language codes from the old database into the new Room-backed database during an upgrade.
 * migrate wraps its work in a transaction on the new database. Its single step, migrate8To9, reads
 * every old language row and inserts a LanguageEntity built from each row's code.
 */
package app.database.migration

import androidx.room.migration.Migration
import com.calnovo.app.base.data.db.AppDatabaseProvider
import com.calnovo.app.base.util.LazyProvider
import app.database.migration2.AppDatabaseHelper
import app.database.migration2.DatabaseMigration
import com.calnovo.app.language.data.local.LanguageEntity
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LanguageMigration @Inject constructor(
    private val newDatabase: LazyProvider<AppDatabaseProvider>
) : DatabaseMigration {
    val migrations = emptyArray<Migration>()

    private fun migrate8To9(oldDatabase: AppDatabaseHelper) {
        val oldLanguages = oldDatabase.languageTableDao.queryForAll()
        // The new database is obtained through the lazy provider when a migration runs, not when
        // this class is constructed.
        val newLanguageDao = newDatabase.get().database.languageDao
        newLanguageDao.insertAll(oldLanguages.map { LanguageEntity(it.code) })
    }

    override fun migrate(oldDb: AppDatabaseHelper, oldVersion: Int, newVersion: Int) {
        Timber.d("Migrating old database from $oldVersion to $newVersion")
        newDatabase.get().database.runInTransaction {
            // Any old version of 8 or below runs the copy, for example 5 or 8. An old version of 9
            // or above copies nothing, and newVersion is only logged.
            if (oldVersion <= 8) {
                migrate8To9(oldDb)
            }
        }
    }
}
