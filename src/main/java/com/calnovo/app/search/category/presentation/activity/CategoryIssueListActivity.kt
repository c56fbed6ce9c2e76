/*
 * Shows a category's issue list with a sort icon in the toolbar that opens a sort bottom sheet.
 * The chosen sort comes back through onSortSelected, which passes it to the presenter and turns
 * the filters on or off. The sort is saved in the instance-state bundle and applied again on
 * restore. The sheet's listener is set again in onCreate, because a recreated sheet starts with a
 * null listener. getCallingIntent writes the extras that initializePresenter reads, and the click
 * and screen analytics events both carry the category identifier.
 */
package com.calnovo.app.search.category.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.Analytics
import com.ten.stereophilemag.R
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet.SortSelectionListener
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.issue.model.Issue
import app.category.presentation.CategoryIssueListPresenter
import javax.inject.Inject
import app.issue.sorting.IssueSorting

class CategoryIssueListActivity : CategoryIssueListBaseActivity(), CalnovoToolbar.OnSortClickListener,
    SortSelectionListener {

    @Inject
    override lateinit var presenter: CategoryIssueListPresenter

    /**
     * Looks the sheet up by tag on every read, so it also finds a sheet that the fragment manager
     * restored after recreation; it is null when no sheet is attached.
     */
    private val sortBottomSheet
        get() = supportFragmentManager.findFragmentByTag(
            CategorySortBottomSheet.TAG
        ) as? CategorySortBottomSheet

    override fun configureToolbar(toolbar: CalnovoToolbar) {
        toolbar.run {
            setSortVisible(true)
            setOnSortIconListener(this@CategoryIssueListActivity)
        }
    }

    override fun initializePresenter() {
        super.initializePresenter()

        // Read as a string because getCallingIntent stores the Int id with toString; it is null if
        // the activity was started without this extra.
        presenter.categoryId = intent.getStringExtra("ISSUE_LIST_IDENTIFIER")

        if (presenter.isCalnovoProject) {
            enableFilterComponent(presenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet keeps no listener across recreation, so this activity must register
        // itself again or later selections would be lost.
        sortBottomSheet?.setListener(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // If no sorting was saved, nothing changes; otherwise the presenter and the filter state
        // are set together, so a saved RecommendedSort comes back with the filters disabled.
        savedInstanceState.getParcelable<IssueSorting>(SORTING)?.also { sorting ->
            presenter.sortType = sorting
            setFiltersEnabled(sorting != IssueSorting.RecommendedSort)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SORTING, presenter.sortType)
    }

    override fun onSortClicked() {
        // Repeated taps while a sheet is attached do not stack a second sheet.
        if (sortBottomSheet == null) {
            // The sheet opens with the presenter's current sort so that option is shown as
            // selected.
            CategorySortBottomSheet.newInstance(sortingType = presenter.sortType)
                .also { it.setListener(this) }
                .show(
                    supportFragmentManager,
                    CategorySortBottomSheet.TAG
                )
        }
    }

    override fun onSortSelected(sorting: IssueSorting) {
        // Same rule as on restore: filters are enabled for every sort except RecommendedSort.
        setFiltersEnabled(sorting != IssueSorting.RecommendedSort)
        presenter.applySorting(sorting)
    }

    override fun trackClick(
        issue: Issue,
        issueListIdentifier: String,
        position: Int,
        extra: String?
    ) {
        // Keys are resource strings; position is sent as text, so card 3 is logged as "3".
        val customEventProperties: MutableMap<String, String> = HashMap()
        customEventProperties[getString(com.calnovo.sdk.R.string.an_param_category_id)] = issueListIdentifier
        customEventProperties[getString(R.string.an_param_issue_id)] = issue.issueId.toString()
        customEventProperties[getString(R.string.an_param_category_clicked_card_position)] =
            position.toString()
        Analytics.logEvent(getString(R.string.an_click_category_issue_card), customEventProperties)
    }

    override fun trackScreen(vararg params: String) {
        val customEventProperties: MutableMap<String, String> = HashMap()

        // The screen event's category parameter comes from the presenter's
        // publicationListIdentifier.
        customEventProperties[getString(com.calnovo.sdk.R.string.an_param_category_id)] =
            presenter.publicationListIdentifier
        Analytics.logScreen(
            getString(R.string.an_shop),
            getString(R.string.an_category_list),
            customEventProperties
        )
    }

    companion object {
        const val SORTING = "SORTING"

        /**
         * The three extra keys must match the strings read elsewhere; categoryId 42 is stored as
         * "42".
         */
        fun getCallingIntent(
            context: Context,
            categoryId: Int,
            categoryTitle: String,
            isDeepLink: Boolean
        ) = Intent(context, CategoryIssueListActivity::class.java).apply {
            putExtra("LIST_TITLE", categoryTitle)
            putExtra("ISSUE_LIST_IDENTIFIER", categoryId.toString())
            putExtra("IS_DEEPLINK", isDeepLink)
        }
    }
}
