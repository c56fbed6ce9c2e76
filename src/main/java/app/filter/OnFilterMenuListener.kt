package app.filter

import te.FilterOption

interface OnFilterMenuListener {
    fun onFilterSelected(filterOption: FilterOption)
    fun onOptionMenuSelected(filterOption: FilterOption)
    /**
     * Apply and reset take no option, unlike the two selection callbacks.
     */
    fun onApplyClicked()
    fun onResetClicked()
}
