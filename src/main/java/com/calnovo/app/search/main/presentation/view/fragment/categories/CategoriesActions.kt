/*
 * Actions for a categories screen: open a tapped category, or load the category list.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import android.view.View

interface CategoriesActions {

    fun clickOnCategoryItem(view: View, id: Int, name: String)

    fun loadCategories()
}
