package app.network.api

import app.analytics2.Analytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Replaces the body of 500 responses with a JSON object whose `status` is false and whose
 * `error` and `data` are empty, and logs the error.
 */
class ServerErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Every 500 response gets this body in place of the server's own, so the original error
        // detail is dropped.
        if (response.code == 500) {
            // Passing null to put removes the key, so error and data are absent from the body, not
            // JSON null.
            val jsonObject = JSONObject().apply {
                put("status", false)
                put("error", null)
                put("data",null)
            }

            // The status code stays 500; only the body is replaced.
            response = response.newBuilder()
                .body(ResponseBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString()))
                .build()

            Analytics.logError("ZenithExceptionInterceptor", "Received 500 error from Zenith", null)
        }
        return response
    }
}
