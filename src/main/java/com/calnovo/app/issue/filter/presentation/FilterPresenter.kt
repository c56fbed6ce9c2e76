/*
 * Contract the dialog uses to drive filter state: load data, record a chosen value, open a
 * category's values, apply or reset, and register or unregister a BasePresenter listener.
 */
package com.calnovo.app.issue.filter.presentation

import com.calnovo.app.issue.filter.domain.model.FilterOption
import app.filter.BasePresenter

internal interface FilterPresenter {

    var filterOptions: ArrayList<FilterOption>

    fun loadData()

    fun onFilterSelected(filterOption: FilterOption)

    fun openFilterOptions(filterOption: FilterOption)

    fun onApplyFilters()

    fun onResetFilters()

    fun registerOnFilterChangedListener(listener: BasePresenter)

    fun unregisterOnFilterChangedListener()
}
