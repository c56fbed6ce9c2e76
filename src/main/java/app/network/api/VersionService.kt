package app.network.api

import app.version.model.MinCoreVersion
import com.calnovo.core.domain.exception.CalnovoException

interface VersionService {
    /**
     * Returns the minimum core version for the app version and platform code.
     */
    @Throws(CalnovoException::class)
    suspend fun getMinCoreVersion(
        appVersion: String,
        platform: Int
    ): MinCoreVersion
}
