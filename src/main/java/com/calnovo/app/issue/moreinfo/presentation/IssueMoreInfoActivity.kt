/*
 * Shows the details of one IssueDetail that arrives in the launching intent. It fills text fields
 * and shows the first category, with an icon if one exists. onCreate must call getViews before
 * setData, because setData writes to the lateinit binding and would throw if it were not yet
 * assigned. Tapping the category first reports an analytics event and then asks the presenter to
 * navigate. onResume reports a screen view each time the activity returns to the foreground.
 */
package com.calnovo.app.issue.moreinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.setOnClickListeners
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.IssueMoreInfoBinding
import app.issue.model.IssueDetail
import com.calnovo.core.presentation.price.PriceFormatter
import com.calnovo.app.storefront.domain.model.Category
import javax.inject.Inject

@AndroidEntryPoint
class IssueMoreInfoActivity : IssueMoreInfoBaseActivity() {

    /**
     * Assigned only in getViews; every later view access depends on that having run.
     */
    private lateinit var issueMoreInfoActivity: IssueMoreInfoBinding
    @Inject
    lateinit var presenter: IssueMoreInfoPresenter

    /**
     * Read once, on first access. The non-null assertion throws if the intent has no extras or
     * lacks this key, for example when the activity is started without getCallingIntent.
     */
    private val issueDetail by lazy {
        intent?.extras?.getParcelable<IssueDetail>(EXTRA_ISSUE_DETAIL)!!
    }

    private fun getViews() {
        issueMoreInfoActivity = IssueMoreInfoBinding.inflate(layoutInflater)
        setContentView(issueMoreInfoActivity.root)
        setToolbar()
    }

    private fun setData() {
        with(issueDetail) {
            issueMoreInfoActivity.description.text = issueDescription
            issueMoreInfoActivity.country.text = getString(R.string.country_with_value, country)
            issueMoreInfoActivity.language.text = getString(R.string.language_with_value, language)
            // The frequency text is passed through PriceFormatter before it is inserted into the
            // format string.
            issueMoreInfoActivity.frequency.text = getString(
                R.string.frequency_with_value,
                PriceFormatter.convertFirstUppercase(frequency)
            )
            issueMoreInfoActivity.publisher.text = getString(R.string.publisher_with_value, publisher)
            issueMoreInfoActivity.issueMoreInfoPublicationName.text = publicationName
            issueMoreInfoActivity.issueMoreInfoIssueName.text = issueName
            showCategory(categories)
        }
    }

    private fun setToolbar() {
        issueMoreInfoActivity.toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
    }

    /**
     * Only the first category is shown and any others are ignored. An empty list hides both the
     * icon and the label, and sets no click listener.
     */
    private fun showCategory(categories: List<Category>) {
        if (categories.isNotEmpty()) {
            val category = categories[0]
            val categoryIcon = CategoryIconMapper.getCategoryIcon(category.id)
            // The mapper returns null for an id with no icon; the icon is then hidden while the
            // label is still shown.
            if (categoryIcon != null) {
                issueMoreInfoActivity.categoryIcon.setImageResource(categoryIcon)
                issueMoreInfoActivity.categoryIcon.show()
            } else {
                issueMoreInfoActivity.categoryIcon.hide()
            }
            issueMoreInfoActivity.categoryLabel.text = category.name
            issueMoreInfoActivity.categoryLabel.show()
            // The event is tracked before navigation, so the tap is recorded even if navigation
            // leaves the screen.
            issueMoreInfoActivity.categoryContainer.setOnClickListeners {
                trackEventClickIssueCategory(category.id)
                presenter.navigateToIssueCategory(
                    categoryId = category.id,
                    categoryTitle = category.name
                )
            }
        } else {
            issueMoreInfoActivity.categoryIcon.hide()
            issueMoreInfoActivity.categoryLabel.hide()
        }
    }

    private fun trackEventClickIssueCategory(
        categoryId: Int
    ) {
        // The numeric ids are converted to strings because the presenter's tracking methods take
        // strings.
        presenter.trackEventClickCategoryIssueProfile(
            publicationId = issueDetail.publicationId.toString(),
            issueId = issueDetail.issueId.toString(),
            categoryId = categoryId.toString()
        )
    }

    companion object {

        private const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val REQUEST_CODE_ISSUE_MORE_INFO = 1019

        /**
         * Stores the detail under the same key that issueDetail reads, so this is the way to start
         * the activity with valid data.
         */
        fun getCallingIntent(context: Context, issueDetail: IssueDetail): Intent {
            val intent = Intent(context, IssueMoreInfoActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_DETAIL, issueDetail)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        // Must follow getViews, since it writes into the binding that getViews inflates.
        setData()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back to this screen reports the view again.
        trackScreen()
    }

    /**
     * Ignores params; both ids come from the intent's issueDetail.
     */
    override fun trackScreen(vararg params: String) {
        presenter.trackScreen(
            publicationId = issueDetail.publicationId.toString(),
            issueId = issueDetail.issueId.toString()
        )
    }
}
