package com.calnovo.app.storefront.presentation.view.fragment;

/**
 * Represents the component used to inject things into the StorefrontFragment.
 */
public interface StorefrontFragmentComponent {
    /**
     * Called once per fragment instance by InjectableStorefrontFragment.
     */
    void injectStorefrontFragment(StorefrontFragment storefrontFragment);
}
