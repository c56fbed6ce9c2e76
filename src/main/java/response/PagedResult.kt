/*
 * Models the Zenith reply envelope that Gson fills, with unwrap turning it into data or an
 * exception.
 */
package response

import com.calnovo.core.data.model.ZenithErrorResponseDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the Zenith REST replies: {"status": true, "data": ..., "metadata": ...}, or
 * {"status": false, "error": {"message": ..., "internal_code": ...}} on failure.
 */
data class PagedResult<T, M>(
    @SerializedName("status") val status: Boolean = true,
    @SerializedName("data") val items: T? = null,
    @SerializedName("metadata") val metadata: M? = null,
    @SerializedName("error") val error: ZenithErrorResponseDto? = null
)

/**
 * Returns the data of a successful reply; a failed reply, or one without data, is thrown as
 * [CalnovoErrorType.ApiError] carrying the Zenith error code.
 */
fun <T> PagedResult<T, *>.unwrap(): T {
    /**
     * A successful status with null items falls through to the throw with "Empty response".
     */
    if (status) items?.let { return it }
    /**
     * The code is 200 because the HTTP call succeeded and the failure lies in the envelope. For
     * example, status false with error message "Bad" and internal code "X1" gives ApiError(200,
     * "Bad", "X1").
     */
    throw CalnovoErrorType.ApiError(HTTP_OK, error?.message ?: "Empty response", error?.internalCode)
}

// Same JVM signature as the extension above, so it gets its own JVM name.
@JvmName("unwrapResult")
fun <T> unwrap(result: PagedResult<T, *>): T = result.unwrap()

private const val HTTP_OK = 200
