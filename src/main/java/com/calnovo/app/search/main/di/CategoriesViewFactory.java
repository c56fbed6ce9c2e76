/*
 * Produces a CategoriesView for injection by resolving the current Fragment from its provider and
 * passing it to SearchCategoriesModule's provideView, which must not return null.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesViewFactory implements Factory<CategoriesView> {

    private final Provider<Fragment> fragmentProvider;

    public CategoriesViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static CategoriesViewFactory create(Provider<Fragment> fragmentProvider) {
        return new CategoriesViewFactory(fragmentProvider);
    }

    public static CategoriesView provideView(Fragment fragment) {
        // checkNotNullFromProvides throws instead of letting a null view from the module reach the
        // caller.
        return Preconditions.checkNotNullFromProvides(SearchCategoriesModule.Companion.provideView(fragment));
    }

    @Override
    public CategoriesView get() {
        // Asks the provider for a Fragment on every call, so each get obtains a view for whatever
        // fragment the provider returns at that moment.
        return provideView(fragmentProvider.get());
    }
}
