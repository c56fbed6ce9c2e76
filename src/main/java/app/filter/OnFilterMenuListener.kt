/*
 * Callbacks for a filter menu: filter selection (possibly null), option-menu selection, apply and
 * reset.
 */
package app.filter

import com.calnovo.app.issue.filter.domain.model.FilterOption

interface OnFilterMenuListener {
    fun onFilterSelected(filterOption: FilterOption?)
    fun onOptionMenuSelected(filterOption: FilterOption)
    fun onApplyClicked()
    fun onResetClicked()
}
