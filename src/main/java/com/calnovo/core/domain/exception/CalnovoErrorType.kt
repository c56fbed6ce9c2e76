/*
 * Groups the SDK's error types as nested classes, each fixing a numeric code beside its message.
 * Most extend CalnovoException, while ConfigurationError and SdkNotInitialized extend
 * CalnovoRuntimeException.
 */
package com.calnovo.core.domain.exception

class CalnovoErrorType {

    class AccessDenied(private val userId: String): CalnovoException("User $userId has no access granted to this title", 20)

    /**
     * The HTTP status doubles as the exception code, so a 404 response gives getCode() 404.
     */
    data class ApiError(
        val httpCode: Int,
        val sdkMessage: String?,
        val zenithCode: String? = null
    ) : CalnovoException("Error $httpCode ${if (zenithCode != null) "zenithCode $zenithCode" else null} $sdkMessage", httpCode)

    class AuthenticationException protected constructor() : CalnovoException("", 0)

    class AndroidVersionException : CalnovoException("Android version not supported", 30)

    class CancellationException(message: String = "") : CalnovoException(message, 90)

    class CheckoutExpiredException : CalnovoException("Checkout expired", 110)

    class ConfigurationError(sdkMessage: String) : CalnovoRuntimeException(sdkMessage, 80)

    class ContentError(message: String = "") : CalnovoException(message, 60) {
        /**
         * Builds the message from the issue id, so issue 7 with "bad file" gives "Content error in
         * issue 7 - bad file".
         */
        constructor(issueId: Int, sdkMessage: String) : this("Content error in issue $issueId - $sdkMessage")
    }

    class EmptySku(sdkMessage: String = "") : CalnovoException("Empty sku error: $sdkMessage", 100)

    class MobileDataDownloadNotAllowed : CalnovoException("Download over mobile data is not allowed", 120)

    class SdkNotInitialized : CalnovoRuntimeException("Calnovo SDK is not initialized", 70)

    class InternalError(sdkMessage: String = "") : CalnovoException("Internal error: $sdkMessage", 50)

    /**
     * Code 408 matches the HTTP request-timeout status, unlike the small internal codes used by
     * the other types.
     */
    class NetworkError(sdkMessage: String = ""): CalnovoException("Network error $sdkMessage",408)
}
