/*
 * Lets the presenter reach the dialog: read the argument-backed filter types and options, open a
 * value list, and refresh the menu.
 */
package com.calnovo.app.issue.filter.presentation

import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterOption

internal interface FilterView {

    val filterTypes: List<FilterType>?

    val restoredOptions: List<FilterOption>?

    fun showFilterOptions(selected: FilterOption, from: List<FilterOption>)

    fun updateFilters(options: List<FilterOption>)
}
