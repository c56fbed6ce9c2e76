/*
 * Builds the Retrofit instance from which the SDK's API interfaces are created. Construction
 * derives an OkHttp client from the injected one. It adds 20-second timeouts, redirect following,
 * the token interceptor and authenticator, full-body logging and the shared disk cache. That
 * client is paired with a Gson that parses dates in the API pattern. createApi then returns
 * implementations bound to that client and the configured host.
 */
package com.calnovo.sdk.data.webservice

import android.annotation.SuppressLint

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calnovo.auth.data.remote.AuthInterceptors
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import logging.LoggingController

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Applied separately to connect, write and read, so each phase gets 20 seconds.
 */
private const val TIME_OUT_MILLIS = 20000L
/**
 * The unquoted Z expects a numeric zone offset such as +0000; text that does not match yields a
 * null Date.
 */
private const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

class RetrofitAdapter constructor(
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private val calnovoLoggerRepository: LoggingController,
    private val networkCache: NetworkCache,
    private val authInterceptors: AuthInterceptors,
    private val okHttpClient: OkHttpClient,
) {
    private val retrofit: Retrofit
    /**
     * Lazy, but the init block reads it, so it is built during construction.
     */
    private val gson by lazy {
        GsonBuilder()
                .registerTypeAdapter(
                        Date::class.java,
                        object : JsonDeserializer<Date> {

                            // SimpleDateFormat is not thread-safe; this single instance is shared
                            // by every deserialization through this Gson, one at a time.
                            @SuppressLint("SimpleDateFormat")
                            var dateFormat: DateFormat = SimpleDateFormat(API_DATE_FORMAT)

                            override fun deserialize(
                                    json: JsonElement,
                                    typeOfT: Type,
                                    context: JsonDeserializationContext
                            ): Date? {
                                // A ParseException becomes a null field instead of failing the
                                // whole response; other exceptions, e.g. from a non-string
                                // element, still propagate.
                                return try {
                                    synchronized(dateFormat) { dateFormat.parse(json.asString) }
                                } catch (e: ParseException) {
                                    null
                                }
                            }
                        })
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
                .create()
    }

    init {
        val client = initializeOkHttpClient()

        // Retrofit rejects a base URL whose path does not end in "/", so the configured host must
        // keep that form.
        retrofit = Retrofit.Builder().apply {
            baseUrl(calnovoApiConfiguration.host)
            client(client)
            addConverterFactory(GsonConverterFactory.create(gson))
        }.build()
    }

    fun <T> createApi(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    private fun initializeOkHttpClient(): OkHttpClient {
        return okHttpClient.let {
            // newBuilder shares the injected client's pools and dispatcher and leaves that client
            // unchanged; the settings below apply only to the copy.
            val builder = it.newBuilder()
            val loggingInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.connectTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            builder.writeTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            builder.readTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            builder.followRedirects(true)
            builder.followSslRedirects(true)
            // Application interceptors run in the order they are added, so logging sees requests
            // after the token interceptor has changed them; the authenticator is consulted only on
            // authentication challenges.
            builder.addInterceptor(authInterceptors.TokenInterceptor())
            builder.authenticator(authInterceptors.TokenAuthenticator())
            builder.addInterceptor(loggingInterceptor)
            // Responses are cached in NetworkCache's directory, so NetworkCache.clear also drops
            // what this client has cached.
            builder.cache(networkCache.get())

            builder.build()
        }
    }
}
