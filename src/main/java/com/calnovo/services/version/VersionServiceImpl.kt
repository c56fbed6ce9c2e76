package com.calnovo.services.version

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.retryIO
import app.version.model.MinCoreVersion
import app.network.api.VersionService
import javax.inject.Inject

class VersionServiceImpl @Inject constructor(
    private val versionApi: VersionApi
) : VersionService {

    @Throws(CalnovoException::class)
    override suspend fun getMinCoreVersion(environment: String, projectId: Int): MinCoreVersion {
        // retryIO repeats the request on failure; any exception it finally lets through reaches
        // the caller, which is declared as CalnovoException.
        return retryIO {
            versionApi.getMinCoreVersion(environment, projectId)
        }
    }
}
