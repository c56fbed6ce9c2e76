package app.database.repository

import com.calnovo.database_app.model.dao.UserTable

interface AuthenticationDatabaseRepository {

    /**
     * This is the only non-suspending member, and callers must handle a null result.
     */
    fun getUser(): UserTable?

    suspend fun deleteUser()

    suspend fun saveUser(user: UserTable)
}
