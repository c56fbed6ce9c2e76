/*
 * Declares the Retrofit GET that fetches a project's min_version.json under an environment path as
 * a MinCoreVersion.
 */
package com.calnovo.services.version

import app.version.model.MinCoreVersion
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionApi {
    @GET("{environment}/{project}/min_version.json")
    suspend fun getMinCoreVersion(
        @Path("environment") environment: String,
        @Path("project") projectId: Int
    ): MinCoreVersion
}
