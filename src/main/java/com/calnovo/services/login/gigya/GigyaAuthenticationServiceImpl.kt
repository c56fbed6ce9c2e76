/*
 * Turns the Gigya SDK's callback-based register, login and password-reset calls into suspend
 * functions. Each method builds its request, suspends in suspendCoroutine, and passes the
 * continuation to a private callback class; every branch of that callback resumes it once, either
 * with a value or with a mapped exception. The sign-up and sign-in callbacks also write the
 * account into a Ref.ObjectRef that the calling method reads after it resumes. signUp registers
 * first and then calls signIn with the same credentials, so a new account is logged in before it
 * is returned.
 */
package com.calnovo.services.login.gigya

import app.auth.model.GigyaAccountData
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.exception.GigyaException
import com.calnovo.services.model.exception.ZenithUnknownErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import javax.inject.Inject

class GigyaAuthenticationServiceImpl @Inject constructor(gigyaInteractor: Gigya<GigyaAccountData>) :
        AuthenticationService {
    private val gigya: Gigya<GigyaAccountData> = gigyaInteractor
    override suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        isOptOut: Boolean
    ): GigyaAccountData {
        val accountInfo = Ref.ObjectRef<GigyaAccountData>()
        val data = JSONObject()
        data.put(TERMS, true)
        // The flag is inverted before sending, so isOptOut = true stores false under the consent
        // key and false stores true.
        data.put(OPT_OUT, !isOptOut)
        val profile = JSONObject()
        profile.put(FIRST_NAME_INFO, firstName)
        profile.put(LAST_NAME_INFO, lastName)
        // The registration source sent to Gigya is the host app's package name, taken from the
        // SDK's context.
        val regSource = gigya.context.packageName
        val params = hashMapOf(
            DATA to data,
            PROFILE to profile,
            REG_SOURCE to regSource
        )
        // The resumed value is discarded and the account is read from accountInfo afterwards. If
        // the callback resumes with an exception, it is thrown here, so signIn is never reached.
        suspendCoroutine<GigyaAccountData> { continuation ->
            gigya.register(email, password, params, SignUpCallback(accountInfo, continuation))
        }
        // The value signIn returns is not used; the account returned below is the one captured
        // during registration.
        signIn(email, password)
        // Reaching this line means SignUpCallback.onSuccess ran with a non-null object, which is
        // the only path that sets element before resuming.
        return accountInfo.element!!
    }

    override suspend fun signIn(email: String, password: String): GigyaAccountData {
        val accountInfo = Ref.ObjectRef<GigyaAccountData>()
        // Same pattern as sign-up: only a non-null onSuccess sets accountInfo.element, so the !!
        // below holds whenever suspension ends without an exception.
        suspendCoroutine<GigyaAccountData> { continuation ->
            gigya.login(
                email, password,
                SignInCallback(
                    accountInfo, continuation
                )
            )
        }
        return accountInfo.element!!
    }

    override suspend fun forgotPassword(email: String) {
        suspendCoroutine<GigyaApiResponse> { continuation ->
            gigya.forgotPassword(
                email,
                ForgotPasswordCallback(continuation)
            )
        }
    }

    /**
     * Resolves the registration suspension by storing the account on success and translating Gigya
     * validation errors into app exceptions on failure.
     */
    private class SignUpCallback(
        val result: Ref.ObjectRef<GigyaAccountData>,
        private val continuation: Continuation<GigyaAccountData>
    ) : GigyaLoginCallback<GigyaAccountData>() {
        override fun onSuccess(obj: GigyaAccountData?) {
            if (obj != null) {
                result.element = obj
                continuation.resume(obj)
            } else
                continuation.resumeWithException(
                    ZenithUnknownErrorException("Data Response is null")
                )
        }

        override fun onError(error: GigyaError?) {
            if (error != null) {
                when (error.errorCode) {
                    REGISTER_ERROR_CODE -> {
                        // For REGISTER_ERROR_CODE the details are in error.data as JSON with a
                        // validationErrors array. For example, an entry with errorCode 400003
                        // yields a GigyaException carrying the "gigya_sign_up_error_user_exist"
                        // key.
                        val errorData = JSONObject(error.data)
                        val validationErrors = errorData.getJSONArray(VALIDATION_ERRORS)
                        // A continuation may be resumed only once, so the first matching entry
                        // resumes and returns. If none match, it resumes with an unknown error.
                        for (i in 0 until validationErrors.length()) {
                            when (validationErrors.getJSONObject(i).getInt(ERROR_CODE)) {
                                REGISTER_USERNAME_GIGYA_ERROR -> return continuation.resumeWithException(
                                    CalnovoErrorType.NetworkError()
                                )
                                REGISTER_USERNAME_EXIST_GIGYA_ERROR -> return continuation.resumeWithException(
                                    GigyaException(
                                        error.errorCode,
                                        error.localizedMessage,
                                        "gigya_sign_up_error_user_exist",
                                        REGISTER_USERNAME_EXIST_GIGYA_ERROR
                                    )
                                )
                            }
                        }
                        // Reached when the validationErrors array is empty or none of its entries
                        // has a recognised code.
                        continuation.resumeWithException(
                            ZenithUnknownErrorException("Unexpected response error")
                        )
                    }
                    else -> continuation.resumeWithException(
                        ZenithUnknownErrorException("Unexpected response error")
                    )
                }
            } else {
                val exception = ZenithUnknownErrorException("Unexpected response error")
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * Resolves the login suspension; unlike SignUpCallback, it reads only the top-level errorCode
     * and never parses error.data.
     */
    private class SignInCallback(
        val result: Ref.ObjectRef<GigyaAccountData>,
        private val continuation: Continuation<GigyaAccountData>
    ) : GigyaLoginCallback<GigyaAccountData>() {
        override fun onSuccess(obj: GigyaAccountData?) {
            if (obj != null) {
                result.element = obj
                continuation.resume(obj)
            } else
                continuation.resumeWithException(
                    ZenithUnknownErrorException("Data Response is null")
                )
        }

        override fun onError(error: GigyaError?) {
            if (error != null) {
                when (error.errorCode) {
                    // Disabled account, too many attempts and invalid credentials all share the
                    // "gigya_sign_in_error_invalid_login" key, so the UI cannot tell them apart.
                    // Any code not listed here becomes ZenithUnknownErrorException.
                    SIGN_IN_BAD_REQUEST_GIGYA_ERROR -> continuation.resumeWithException(
                        CalnovoErrorType.NetworkError()
                    )
                    ACCOUNT_DISABLED_GIGYA_ERROR,
                    ACCOUNT_LOGIN_ATTEMPTS_EXCEEDED_GIGYA_ERROR,
                    ACCOUNT_INVALID_CREDS_GIGYA_ERROR ->
                        continuation.resumeWithException(
                            GigyaException(
                                error.errorCode,
                                error.localizedMessage,
                                "gigya_sign_in_error_invalid_login"
                            )
                        )
                    else -> continuation.resumeWithException(
                        ZenithUnknownErrorException("Unexpected response error")
                    )
                }
            } else {
                val exception = ZenithUnknownErrorException("Unexpected response error")
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * Resolves the reset suspension without storing anything, so forgotPassword just returns on
     * success.
     */
    private class ForgotPasswordCallback(
        private val continuation: Continuation<GigyaApiResponse>
    ) : GigyaCallback<GigyaApiResponse>() {
        override fun onSuccess(obj: GigyaApiResponse?) {
            // Success also requires statusCode 200. A non-null response with any other status
            // resumes with the same exception as a null one.
            if (obj != null && obj.statusCode == 200)
                continuation.resume(obj)
            else
                continuation.resumeWithException(
                    ZenithUnknownErrorException("Data Response is null")
                )
        }

        override fun onError(error: GigyaError?) {
            if (error != null) {
                when (error.errorCode) {
                    FORGOT_PASSWORD_NO_USER_GIGYA_ERROR -> continuation.resumeWithException(
                        GigyaException(
                            error.errorCode,
                            error.localizedMessage,
                            "gigya_forgot_password_no_user"
                        )
                    )
                    // Any code other than the two listed is passed through as a plain Throwable
                    // prefixed with "Gigya:" rather than as a ZenithUnknownErrorException.
                    FORGOT_PASSWORD_RATE_LIMIT_GIGYA_ERROR -> continuation.resumeWithException(
                        CalnovoErrorType.NetworkError()
                    )
                    else ->
                        continuation.resumeWithException(
                            Throwable("Gigya: ${error.localizedMessage}")
                        )
                }
            } else {
                val exception = ZenithUnknownErrorException("Unexpected response error")
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * The string keys name fields in the registration params and in the error JSON. The integer
     * codes are compared against error codes.
     */
    companion object {
        private const val DATA: String = "data"
        private const val TERMS: String = "terms"
        private const val OPT_OUT: String = "temp_optins_consents"
        private const val VALIDATION_ERRORS: String = "validationErrors"
        private const val ERROR_CODE: String = "errorCode"
        private const val PROFILE: String = "profile"
        private const val FIRST_NAME_INFO: String = "firstName"
        private const val LAST_NAME_INFO: String = "lastName"
        private const val REG_SOURCE: String = "regSource"

        /* validation error codes*/
        private const val REGISTER_USERNAME_GIGYA_ERROR = 400
        /**
         * REGISTER_USERNAME_GIGYA_ERROR and this code are matched against entries inside
         * validationErrors, not against the top-level GigyaError.errorCode.
         */
        private const val REGISTER_USERNAME_EXIST_GIGYA_ERROR = 400003

        /**
         * Top-level code whose error data is parsed for validation entries in SignUpCallback.
         * SIGN_IN_BAD_REQUEST_GIGYA_ERROR and FORGOT_PASSWORD_RATE_LIMIT_GIGYA_ERROR share the
         * value 400 but are each checked only within their own callback.
         */
        private const val REGISTER_ERROR_CODE = 400009
        private const val SIGN_IN_BAD_REQUEST_GIGYA_ERROR = 400
        private const val ACCOUNT_INVALID_CREDS_GIGYA_ERROR = 403042
        private const val ACCOUNT_LOGIN_ATTEMPTS_EXCEEDED_GIGYA_ERROR = 401020
        private const val ACCOUNT_DISABLED_GIGYA_ERROR = 400002
        private const val FORGOT_PASSWORD_NO_USER_GIGYA_ERROR = 403047
        private const val FORGOT_PASSWORD_RATE_LIMIT_GIGYA_ERROR = 400
    }
}
