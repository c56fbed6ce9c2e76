package com.calnovo.app.home.service;

/**
 * Represents the component used to inject things into the HomeRefreshService.
 */
public interface HomeRefreshServiceInjector {
    /**
     * Called once per service instance by HiltHomeRefreshServiceBase.
     */
    void injectHomeRefreshService(HomeRefreshService service);
}
