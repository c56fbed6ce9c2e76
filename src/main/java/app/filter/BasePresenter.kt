/*
 * Declares one callback that receives the filter options to apply, possibly null.
 */
package app.filter

import com.calnovo.app.issue.filter.domain.model.FilterOption

interface BasePresenter {
    fun onApplyClicked(filter: List<FilterOption>?)
}
