package app.database.repository

interface ProjectConfigurationRepository {

    /**
     * Nullable result: callers must handle keys that resolve to no value.
     */
    suspend fun resolveValue(key: String): String?
}
