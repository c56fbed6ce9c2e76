package app.database.repository

import com.calnovo.database_app.model.dao.UserTable

interface AuthenticationDatabaseRepository {

    /**
     * This is the only non-suspending member; it throws when no user is stored.
     */
    fun getFirstUser(): UserTable

    suspend fun clearUsers()

    suspend fun saveUser(user: UserTable)
}
