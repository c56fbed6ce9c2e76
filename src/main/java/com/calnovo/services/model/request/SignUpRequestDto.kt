/*
 * Gson body for creating an account in a project, application and directory, with an optional
 * first name and a newsletter opt-in.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class SignUpRequestDto(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("newsletter_opt_in") val newsletterOptIn: Boolean,
    @SerializedName("directory_id") val directoryId: Int
) {
    /**
     * Sign-up without a first name: passes null for it, which Gson leaves out of the body by
     * default.
     */
    constructor(
        projectId: Int,
        applicationId: Int,
        email: String,
        password: String,
        newsletterOptIn: Boolean,
        directoryId: Int
    ) : this(projectId, applicationId, email, password, null, newsletterOptIn, directoryId)
}
