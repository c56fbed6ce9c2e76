/*
 * Backs a filter screen that offers category and language filters, enabled through filterTypes.
 * loadData fills filterOptions from the view's restored options or from one "all" default per
 * enabled type. It then starts background tasks that fill the categories list and complete the
 * languages deferred. Selecting an option swaps out the current option of the same type, and reset
 * brings back the defaults. openFilterOptions hands the view the candidate list for a type, and
 * onApplyFilters passes the current options to whichever listener is registered.
 */
package com.calnovo.app.issue.filter.presentation

import com.ten.stereophilemag.R
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterOptionValue
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import resources.ResourcesRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import app.filter.BasePresenter
import timber.log.Timber

internal class FilterIssuesPresenter @Inject constructor(
    private val view: FilterView,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val filterTypes: List<FilterType>?,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), FilterPresenter {

    override lateinit var filterOptions: ArrayList<FilterOption>
    private var onFilterChangedListener: BasePresenter? = null
    private val categories = mutableListOf<FilterOption>()
    private val languages = CompletableDeferred<List<FilterOption>>()

    /**
     * A null filterTypes makes both flags false, so no defaults are built and nothing is loaded.
     */
    private val hasLanguage = filterTypes?.contains(FilterType.Language) == true
    private val hasCategory = filterTypes?.contains(FilterType.Category) == true

    private fun buildDefaultOptionFor(type: FilterType) = FilterOption(
        type,
        FilterOptionValue(
            "Default",
            resourcesRepository.getString(R.string.filter_list_all_title)
        )
    )

    private suspend fun fetchLanguages(): List<FilterOption> {
        // Drops everything from the first underscore on, leaving the bare language code
        val languageCodeTrailingIsoCounty = Regex("_(nt|.*)")
        // Stripping happens before distinct, so "en_US" and "en_GB" both become "en" and give one
        // option; codes with no matching locale are dropped by mapNotNull.
        return newsstandsSelectorInteractor.getNewsstandsLanguages()
            .map { languageCodeTrailingIsoCounty.replace(it.code, "") }
            .distinct()
            .mapNotNull {
                mapLanguageNameFrom(it)?.let { displayLanguageName ->
                    FilterOption(FilterType.Language, FilterOptionValue(it, displayLanguageName))
                }
            }
    }

    /**
     * Gives the display name, in the device's default locale, of the first available locale with
     * that language; null makes fetchLanguages skip the code.
     */
    private fun mapLanguageNameFrom(languageCode: String): String? {
        return Locale.getAvailableLocales()
            .firstOrNull { it.language == languageCode }?.displayLanguage
    }

    private fun getDefaultFilterOptions() = listOfNotNull(
        if (hasCategory) buildDefaultOptionFor(FilterType.Category) else null,
        if (hasLanguage) buildDefaultOptionFor(FilterType.Language) else null
    )

    /**
     * The default option goes in first, and only on success; after an error the list stays empty.
     */
    private fun loadCategories() {
        runTask(
            {
                categoriesInteractor.getCategories()
                    .map { FilterOption(FilterType.Category, FilterOptionValue(it.id.toString(), it.name)) }
            },
            onSuccess = {
                categories.add(buildDefaultOptionFor(FilterType.Category))
                categories.addAll(it)
            },
            onError = { Timber.e(it.message ?: "") },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun loadLanguages() {
        runTask(
            {
                // Sorting runs before the default is put in front, so "all" stays at the top of
                // the list.
                fetchLanguages()
                    .sortedBy { it.value.displayName }
            },
            onSuccess = {
                languages.complete(
                    mutableListOf(buildDefaultOptionFor(FilterType.Language)).apply {
                        addAll(it)
                    }
                )
            },
            onError = {
                languages.complete(emptyList())
                Timber.e(it.message ?: "")
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun loadData() {
        // Restored options take priority over defaults; copying into a new ArrayList lets later
        // edits change only this presenter's list.
        filterOptions = ArrayList(view.restoredOptions ?: getDefaultFilterOptions())
        if (hasLanguage) {
            loadLanguages()
        }
        if (hasCategory) {
            loadCategories()
        }
    }

    override fun onApplyFilters() {
        onFilterChangedListener?.onApplyClicked(filterOptions)
    }

    override fun onFilterSelected(option: FilterOption) {
        // first throws if no option of this type is present; remove then add also moves the type
        // to the end of the list.
        filterOptions.first { option.type == it.type }.apply {
            filterOptions.remove(this)
            filterOptions.add(option)
        }
        view.updateFilters(filterOptions)
    }

    override fun onResetFilters() {
        filterOptions = ArrayList(getDefaultFilterOptions())
        view.updateFilters(filterOptions)
    }

    override fun openFilterOptions(filterOption: FilterOption) {
        // Blocks the calling thread until the languages deferred is completed.
        runBlocking {
            filterOptions.first { it.type == filterOption.type }.let { option ->
                when (filterOption.type) {
                    // Categories are not awaited, so the view gets the live list, which is empty
                    // until loadCategories succeeds.
                    FilterType.Category -> categories
                    FilterType.Language -> languages.await()
                }.let { view.showFilterOptions(option, it) }
            }
        }
    }

    override fun registerOnFilterChangedListener(onFilterChangedListener: BasePresenter) {
        this.onFilterChangedListener = onFilterChangedListener
    }

    override fun unregisterOnFilterChangedListener() {
        onFilterChangedListener = null
    }
}
