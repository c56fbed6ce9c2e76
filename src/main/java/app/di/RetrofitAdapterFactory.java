/*
 * Builds an ApiModule from the Application, a LoggingController, AuthInterceptors and an
 * OkHttpClient via AppModule.provideRetrofitAdapter$app_release. get() resolves the four providers
 * in that order and hands the results to the static provide method, which refuses a null result
 * with a NullPointerException. Because Providers are held rather than instances, none of the four
 * inputs, including the HTTP client, is obtained until get() runs, and each call obtains them
 * afresh.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import app.api.ApiModule;
import com.calnovo.auth.data.remote.AuthInterceptors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logging.LoggingController;
import okhttp3.OkHttpClient;

public final class RetrofitAdapterFactory implements Factory<ApiModule> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    /**
     * The LoggingController reaches the module as the loggerRepository parameter of the static
     * method.
     */
    private final Provider<LoggingController> calnovoLoggerRepositoryProvider;

    private final Provider<AuthInterceptors> authInterceptorsProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitAdapterFactory(AppModule module, Provider<Application> applicationProvider,
            Provider<LoggingController> calnovoLoggerRepositoryProvider,
            Provider<AuthInterceptors> authInterceptorsProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
        this.authInterceptorsProvider = authInterceptorsProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public ApiModule get() {
        return provideRetrofitAdapter$app_release(module, applicationProvider.get(), calnovoLoggerRepositoryProvider.get(), authInterceptorsProvider.get(), okHttpClientProvider.get());
    }

    public static RetrofitAdapterFactory create(AppModule module,
            Provider<Application> applicationProvider,
            Provider<LoggingController> calnovoLoggerRepositoryProvider,
            Provider<AuthInterceptors> authInterceptorsProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitAdapterFactory(module, applicationProvider, calnovoLoggerRepositoryProvider, authInterceptorsProvider, okHttpClientProvider);
    }

    /**
     * Public and static, so a caller holding the module and all four values can build the
     * ApiModule without a factory or providers.
     */
    public static ApiModule provideRetrofitAdapter$app_release(AppModule instance, Application application,
            LoggingController loggerRepository, AuthInterceptors authInterceptors,
            OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter$app_release(application, loggerRepository, authInterceptors, okHttpClient));
    }
}
