package app.network.api

import app.version.model.MinCoreVersion
import com.calnovo.core.domain.exception.CalnovoException

interface VersionService {
    /**
     * Returns the minimum core version published for the environment and project.
     */
    @Throws(CalnovoException::class)
    suspend fun getMinCoreVersion(
        environment: String,
        projectId: Int
    ): MinCoreVersion
}
