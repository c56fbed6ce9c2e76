/*
 * Declares an OkHttp log sink that can also be toggled and reset.
 */
package logging

import okhttp3.logging.HttpLoggingInterceptor

interface LoggingController : HttpLoggingInterceptor.Logger {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun reset()
}
