/*
 * Lets the categories interactor decide what the search screen shows: when it allows categories,
 * the caller's visibility flag is passed to the view; otherwise the view shows its empty state.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.CategoriesVisibility
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentView
import com.calnovo.app.search.main.presentation.view.fragment.SearchPresenterContract
import com.calnovo.core.presentation.presenter.TaskPresenter
import javax.inject.Inject

class SearchCategoriesPresenter @Inject constructor(
    private val view: SearchFragmentView,
    private val searchInteractor: CategoriesVisibility
) : TaskPresenter(), SearchPresenterContract {

    override fun shouldShowCategories(visible: Boolean) {
        // The visibility flag is ignored whenever the interactor disallows categories.
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories(visible)
        } else {
            view.showEmptyView()
        }
    }
}
