/*
 * Static helper with a private constructor that writes a CategoriesPresenter into a
 * CategoriesFragment's field.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories;

import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;

/**
 * Fills the injected fields of a CategoriesFragment.
 */
public final class CategoriesFragmentMembersInjector {

    private CategoriesFragmentMembersInjector() {
    }

    public static void injectInjectedPresenter(CategoriesFragment instance,
            CategoriesPresenter injectedPresenter) {
        // This is a direct field write, so injectedPresenter must stay visible within this
        // package.
        instance.injectedPresenter = injectedPresenter;
    }
}
