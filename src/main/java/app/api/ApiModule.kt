/*
 * Builds one Retrofit instance for the injected base URL and exposes one typed service for each
 * API interface. All services share the same derived OkHttp client and Gson setup. The client
 * copies the injected OkHttpClient and adds timeouts, token handling, two app interceptors and
 * body logging through the injected logger. Gson parses dates with DateDeserializer and booleans
 * with BooleanTypeAdapter. Kotlin runs the init block and property initializers in textual order,
 * so retrofitZenith is assigned before any service property below calls create on it.
 */
package app.api

import android.annotation.SuppressLint
import android.app.Application
import app.network.api.CompactListInterceptor
import app.network.api.ServerErrorInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calnovo.auth.data.remote.AuthInterceptors
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.api.FulfillmentApi
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.login.api.LoginApi
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import logging.LoggingController
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class ApiModule @Inject constructor(
    baseUrl: String,
    calnovoLoggerRepository: LoggingController,
    private val application: Application,
    private val authInterceptors: AuthInterceptors,
    private val okHttpClient: OkHttpClient
) {
    /**
     * Assigned once in init and then used only by the service properties at the end of the class.
     */
    private val retrofitZenith: Retrofit

    init {
        retrofitZenith = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildHttpClient(calnovoLoggerRepository))
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build()
    }

    /**
     * Every Date field in a response goes through DateDeserializer, and every Boolean field goes
     * through BooleanTypeAdapter.
     */
    private fun createGson(): Gson {
        return GsonBuilder().run {
            registerTypeAdapter(Date::class.java, DateDeserializer())
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            create()
        }
    }

    /**
     * newBuilder keeps the injected client's connection pool and dispatcher but applies these
     * settings only to the copy. Interceptors run in the order they are added: the token is
     * attached first, then CompactListInterceptor and ServerErrorInterceptor, and logging runs
     * last so it records the request after the earlier ones have changed it.
     */
    private fun buildHttpClient(logger: HttpLoggingInterceptor.Logger): OkHttpClient =
        okHttpClient.newBuilder().run {
            // Connect, write and read each time out after 10 seconds.
            connectTimeout(10000L, TimeUnit.MILLISECONDS)
            writeTimeout(10000L, TimeUnit.MILLISECONDS)
            readTimeout(10000L, TimeUnit.MILLISECONDS)
            followRedirects(true)
            followSslRedirects(true)
            addInterceptor(authInterceptors.TokenInterceptor())
            // OkHttp calls the authenticator when a response comes back 401, so it can retry the
            // request with new credentials.
            authenticator(authInterceptors.TokenAuthenticator())
            addInterceptor(CompactListInterceptor())
            addInterceptor(ServerErrorInterceptor())
            addInterceptor(HttpLoggingInterceptor(logger).apply {
                // BODY logs the headers and full bodies of every request and response.
                level = HttpLoggingInterceptor.Level.BODY
            })
            build()
        }

    /**
     * Expects text such as a date, a literal T, the time to the second, then a numeric offset like
     * +0100 with no colon.
     */
    private class DateDeserializer : JsonDeserializer<Date> {

        /**
         * SimpleDateFormat keeps mutable parse state, and this single instance serves every call,
         * so the parse is synchronized on it.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date? {
            try {
                return synchronized(dateFormat) { dateFormat.parse(json.asString) }
            } catch (e: ParseException) {
                // An unparseable string gives a null Date instead of failing the whole response.
                // Only ParseException is caught, so other exceptions propagate.
                return null
            }

        }
    }

    /**
     * Each service proxy is created eagerly when the module is constructed.
     */
    val authenticationApi: AuthenticationApi =
        retrofitZenith.create(AuthenticationApi::class.java)

    val loginApi: LoginApi =
        retrofitZenith.create(LoginApi::class.java)

    val newsstandsApi: NewsstandsApi =
        retrofitZenith.create(NewsstandsApi::class.java)

    val commerceApi: CommerceApi =
        retrofitZenith.create(CommerceApi::class.java)

    val entitlementApi: EntitlementApi =
        retrofitZenith.create(EntitlementApi::class.java)

    val fulfillmentApi: FulfillmentApi =
        retrofitZenith.create(FulfillmentApi::class.java)

    val latestNewsApi: LatestNewsApi =
        retrofitZenith.create(LatestNewsApi::class.java)
}
