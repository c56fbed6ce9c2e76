/*
 * Holds only a static setter; the private constructor prevents instances.
 */
package com.calnovo.app.deeplink.presentation;

/**
 * Fills the injected presenter of a DeepLinkActivity.
 */
public final class DeepLinkActivity_MembersInjector {

    private DeepLinkActivity_MembersInjector() {
    }

    public static void injectPresenter(DeepLinkActivity instance,
            DeepLinkPresenterContract presenter) {
        // This is a direct write, so the presenter field cannot be private.
        instance.presenter = presenter;
    }
}
