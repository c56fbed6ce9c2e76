package com.calnovo.app.splash.presentation.activity;

/**
 * Represents the component used to inject things into the SplashActivity.
 */
public interface SplashActivityComponent {
    /**
     * Called once per activity instance by InjectableSplashActivity.
     */
    void injectSplashActivity(SplashActivity activity);
}
