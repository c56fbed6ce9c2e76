/*
 * An OkHttp interceptor that rewrites compact-list responses so an empty meta value inside data
 * reaches the parser as JSON null. Any other response passes through unchanged.
 */
package app.network.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Replaces an empty `meta` value inside the `data` object of successful compact list
 * responses with JSON null.
 */
class CompactListInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // Only HTTP 200 responses whose final request url contains the compact_lists path are
        // inspected.
        if (response.code == 200 && response.request.url.toString().contains("/cydenex/v2/compact_lists")) {
            // peekBody reads a copy, so the original body stays readable when the response is
            // returned unchanged.
            val responseString = response.peekBody(java.lang.Long.MAX_VALUE).string()
            val dataJson = JSONObject(responseString).get("data") as JSONObject
            val meta = dataJson.get("meta")
            // An empty string prints as empty and is replaced. An empty object prints as {} and is
            // kept as is.
            if (meta.toString().isEmpty()) {
                val objData = JSONObject(responseString).get("data") as JSONObject
                objData.put("meta", JSONObject.NULL)
                val finalJson = JSONObject(responseString).put("data", objData)

                response = response.newBuilder()
                    .body(ResponseBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), finalJson.toString()))
                    .build()
            }
        }
        return response
    }
}
