/*
 * Loads the category list for the categories view and opens a category's issue list when one is
 * tapped. Loading wraps a call to CategoriesInteractor in runTask with the injected dispatchers.
 * It shows a loading state first and hides it on both success and error. Errors are split into
 * network failures and other failures, so the view can show a different message for each.
 */
package com.calnovo.app.search.main.presentation.presenter

import android.view.View
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesActions
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import javax.inject.Inject

class CategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val categoriesInteractor: CategoriesInteractor,
    private val issueListNavigator: IssueListNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), CategoriesActions {

    override fun clickOnCategoryItem(view: View, position: Int, categoryTitle: String) {
        // The view parameter here is the tapped Android View, which shadows the presenter's
        // CategoriesView field, and it is passed on as the shared element for navigation.
        issueListNavigator.navigateToCategoryIssueList(position, categoryTitle, sharedView = view)
    }

    override fun loadCategories() {
        view.showLoadingCategories()
        runTask(
            {
                categoriesInteractor.getCategories()
            },
            onSuccess = { categories ->
                view.showCategories(categories)
                view.hideLoadingCategories()
            },
            onError = {
                if (it.isNetworkError()) {
                    view.onNetworkCategoriesError()
                } else {
                    view.onUnexpectedCategoriesError()
                }
                view.hideLoadingCategories()
            },
            coroutineDispatchers = coroutineDispatchers

        )
    }
}
