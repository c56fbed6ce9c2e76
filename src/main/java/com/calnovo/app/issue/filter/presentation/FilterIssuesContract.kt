/*
 * Defines the filter presenter's behaviour as default interface methods. These translate the
 * user's filter options into language and category values stored on the issue list interactor, and
 * they record analytics events. Applying filters first stores the options and codes, then tracks
 * the event, then calls onFilterChanged so the implementer can reload the list.
 */
package com.calnovo.app.issue.filter.presentation

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import app.filter.BasePresenter
import com.ten.stereophilemag.R
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterOption
import resources.ResourcesRepository

/**
 * Filter Issue contract presenter
 *
 */
interface FilterIssuesContract {
    interface Presenter : BasePresenter {
        val filterTypes: List<FilterType>
        val analyticsRepository: CalnovoAnalyticsRepository
        val resourcesRepository: ResourcesRepository
        val listType: String
        var filterOptions: List<FilterOption>?
        val filterableIssueListInteractor: FilterableIssueListInteractor

        /**
         * The UI holds category ids as strings while the interactor holds an Int. "Default" maps
         * to null, and a non-numeric id makes toInt throw NumberFormatException.
         */
        var categoryId: String?
            get() = filterableIssueListInteractor.categoryId?.toString()
            set(value) {
                filterableIssueListInteractor.categoryId = if (value == "Default") null else value?.toInt()
            }
        var languageCode: String?
            get() = filterableIssueListInteractor.languageCode
            set(value) {
                filterableIssueListInteractor.languageCode = if (value == "Default") null else value
            }
        /**
         * Unlike the other two, the campaign code is passed through as is, with no mapping for
         * "Default".
         */
        var campaignCode: String?
            get() = filterableIssueListInteractor.campaignCode
            set(value) {
                filterableIssueListInteractor.campaignCode = value
            }

        fun onFilterChanged()

        /**
         * When apply filter button click
         */
        override fun onApplyClicked(filterOptions: List<FilterOption>?) {
            // Options must be stored first so that getFilterBy reads the new codes when the event
            // is tracked.
            updateFilterOptions(filterOptions)
            val extras = SparseArray<String>().apply {
                put(R.string.an_param_filter_by, getFilterBy())
                put(R.string.an_param_list_type, listType)
            }
            analyticsRepository.trackActionEvent(R.string.an_action_filter, extras)
            onFilterChanged()
        }

        /**
         * Update filter options to current
         *
         * @param filterOptions from filter interface
         */
        fun updateFilterOptions(filterOptions: List<FilterOption>?) {
            this.filterOptions = filterOptions
            // map is used only for its side effects. An option is applied only if its type is
            // listed in filterTypes, and with duplicate types the last option wins. An empty list
            // skips the reset branch, so earlier codes stay in place.
            filterOptions?.map {
                when (it.type) {
                    FilterType.Language -> if (filterTypes.contains(FilterType.Language)) {
                        languageCode = it.value.id
                    }
                    FilterType.Category -> if (filterTypes.contains(FilterType.Category)) {
                        categoryId = it.value.id
                    }
                }
            } ?: run {
                if (filterTypes.contains(FilterType.Language)) {
                    languageCode = null
                }
                if (filterTypes.contains(FilterType.Category)) {
                    categoryId = null
                }
            }
        }

        /**
         * For example, language "en" with no category reports Language, and having neither reports
         * Clear.
         */
        private fun getFilterBy(): String = when {
            languageCode != null && categoryId == null -> TrackFilterBy.Language
            languageCode == null && categoryId != null -> TrackFilterBy.Category
            languageCode != null && categoryId != null -> TrackFilterBy.CategoryAndLanguage
            else -> TrackFilterBy.Clear
        }.name

        enum class TrackFilterBy {
            Category,
            Language,
            CategoryAndLanguage,
            Clear
        }

        val isCalnovoProject
            get() = resourcesRepository.getInt(R.integer.zenith_project_id) == 99

        /**
         * When filter icon click on toolbar
         */
        fun onFilterIconClicked() {
            // The click event carries only the list type, not the current filters.
            val extras = SparseArray<String>().apply {
                put(R.string.an_param_list_type, listType)
            }
            analyticsRepository.trackClickEvent(R.string.an_click_filter, extras)
        }
    }
}
