/*
 * Cast target in SearchHiltFragment.inject when the attached fragment is a CategoriesFragment.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories;

/**
 * Implemented by the fragment component so it can fill in the injected members of a CategoriesFragment.
 */
public interface CategoriesFragmentComponent {

    void injectCategoriesFragment(CategoriesFragment fragment);
}
