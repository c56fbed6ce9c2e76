/*
 * Creates a CategoriesFragment with no arguments.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

fun newInstanceOfCategoriesFragment(): CategoriesFragment {
    return CategoriesFragment()
}
