/*
 * Keeps user rows in the user table through the helper's DAO: saveUser inserts or updates a row,
 * getFirstUser returns the first stored row, and clearUsers removes every row.
 */
package app.database

import app.database.migration2.AppDatabaseHelper
import app.database.repository.AuthenticationDatabaseRepository
import com.calnovo.database_app.model.dao.UserTable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserLocalDataSource @Inject constructor(
    private val databaseHelper: AppDatabaseHelper
) : AuthenticationDatabaseRepository {

    /**
     * first() throws NoSuchElementException when the table is empty, so a user must have been
     * saved before this is called.
     */
    override fun getFirstUser(): UserTable {
        return databaseHelper.getUserDao().queryForAll().first()
    }

    override suspend fun clearUsers() {
        val userDao = databaseHelper.getUserDao()
        val deleteBuilder = userDao.deleteBuilder()
        val preparedDelete = deleteBuilder.prepare()
        userDao.delete(preparedDelete)
    }

    override suspend fun saveUser(user: UserTable) {
        databaseHelper.getUserDao().createOrUpdate(user)
    }
}
