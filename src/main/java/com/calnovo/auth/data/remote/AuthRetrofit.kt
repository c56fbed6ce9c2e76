/*
 * Builds the Retrofit client behind AuthApi on first use. It derives an OkHttpClient from the
 * injected one, adds body-level logging sent to LoggingController, and decodes with a default Gson
 * instance.
 */
package com.calnovo.auth.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnovo.auth.data.AuthConfig
import javax.inject.Inject
import javax.inject.Singleton
import logging.LoggingController
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
internal class AuthRetrofit @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val logger: LoggingController,
) {
    private val gson: Gson = GsonBuilder()
        .create()

    /**
     * Because this is lazy, AuthConfig.host is only read when authApi is first used. newBuilder
     * adds the logging interceptor to a derived client, not to the injected one.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AuthConfig.host)
            .client(
                okHttpClient.newBuilder().addInterceptor(
                    HttpLoggingInterceptor(logger).apply {
                        // BODY level logs the headers and full bodies of every AuthApi request and
                        // response.
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                ).build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * The implementation is created once per AuthRetrofit instance and reused afterwards.
     */
    val authApi: AuthApi by lazy {
        retrofit.create(AuthApi::class.java)
    }
}
