// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK class com.gigya.android.sdk.Gigya,
// which Maven Central does not serve. Only the members the app calls. It reaches no Gigya server
// and never signs anyone in: login, register and forgotPassword answer with an error.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import java.util.Map;

public class Gigya<T extends GigyaAccount> {

    private static Application application;
    private static Gigya<?> instance;

    private Gigya() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (instance == null) {
            instance = new Gigya<V>();
        }
        return (Gigya<V>) instance;
    }

    public static synchronized Gigya<?> getInstance() {
        return getInstance(GigyaAccount.class);
    }

    public Context getContext() {
        return application;
    }

    public void login(String loginId, String password, GigyaLoginCallback<T> callback) {
        callback.onError(GigyaError.unavailable());
    }

    public void register(String email, String password, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        callback.onError(GigyaError.unavailable());
    }

    public void forgotPassword(String loginId, GigyaCallback<GigyaApiResponse> callback) {
        callback.onError(GigyaError.unavailable());
    }

    /**
     * Does nothing here; the Gigya SDK's logout ends the stored session.
     */
    public void logout() {
    }
}
