/*
 * Builds the version-check API on Retrofit, with Gson for bodies and an OkHttp client carrying one
 * logging interceptor.
 */
package network

import com.calnovo.services.version.VersionApi
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * Level NONE means nothing is logged unless this level is changed.
     */
    private val loggingInterceptor : HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    @Singleton
    fun provideVersionApi(): VersionApi {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("version.host") ?: "https://verify.cydenex.example/")
            .callFactory(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VersionApi::class.java)
    }
}
