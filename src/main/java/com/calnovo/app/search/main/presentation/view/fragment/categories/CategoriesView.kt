/*
 * Callbacks to the categories screen: toggle loading, deliver a list, or report a network or
 * unexpected failure.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import com.calnovo.app.storefront.domain.model.Category

interface CategoriesView {

    fun showCategories(categories: List<Category>)

    fun hideLoadingCategories()

    fun showLoadingCategories()

    fun onNetworkCategoriesError()

    fun onUnexpectedCategoriesError()
}
