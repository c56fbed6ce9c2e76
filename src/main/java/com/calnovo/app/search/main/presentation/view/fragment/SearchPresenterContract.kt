/*
 * Presenter entry point that decides whether the search screen shows categories.
 */
package com.calnovo.app.search.main.presentation.view.fragment

interface SearchPresenterContract {
    fun shouldShowCategories(showCategories: Boolean)
}
