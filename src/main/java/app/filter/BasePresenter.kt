package app.filter

import te.FilterOption

interface BasePresenter {
    /**
     * Receives the whole list of chosen options at once when applying.
     */
    fun onApplyClicked(filter: List<FilterOption>)
}
