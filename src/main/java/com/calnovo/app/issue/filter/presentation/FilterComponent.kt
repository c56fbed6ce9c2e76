/*
 * Adds a filter button with a count badge to a toolbar and opens the filter dialog from it. User
 * choices and saved state are forwarded to the presenter. The component observes the dialog's
 * lifecycle so that the presenter is set as its listener each time it resumes. The badge can only
 * be built after the toolbar's first layout. Until then, badge updates are dropped, and the layout
 * callback refreshes the count once the badge exists.
 */
package com.calnovo.app.issue.filter.presentation

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.badge.BadgeDrawable
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import java.lang.ref.WeakReference

class FilterComponent(
    private val activity: WeakReference<AppCompatActivity>,
    private val presenter: FilterIssuesContract.Presenter,
    private val toolbar: CalnovoToolbar
) : LifecycleObserver, CalnovoToolbar.OnFilterClickListener {

    private lateinit var filterOptionToolbar: ImageButton
    private var badgeDrawable: BadgeDrawable? = null
    private var badgeNumber = 0
    private var fragment: FilterDialogFragment? = null

    /**
     * The fragment manager may already hold a dialog, for example after the activity is recreated.
     * Observing it here lets onDialogFragmentResumed reconnect the presenter to it.
     */
    init {
        setupFilterToolbar()
        (activity.get()?.supportFragmentManager?.findFragmentByTag(FilterDialogFragment.TAG) as? FilterDialogFragment)?.let {
            fragment = it
            it.lifecycle.addObserver(this)
        }
    }

    private fun initializeBadge() {
        val bounds = Rect()
        filterOptionToolbar.getDrawingRect(bounds)
        badgeDrawable = BadgeDrawable.create(filterOptionToolbar.getContext()).apply {
            setNumber(0)
            setBadgeGravity(BadgeDrawable.TOP_END)
            setBackgroundColor(ContextCompat.getColor(filterOptionToolbar.getContext(), R.color.critical))
            setBadgeTextColor(ContextCompat.getColor(filterOptionToolbar.getContext(), android.R.color.white))
            setBounds(bounds)
            // The offsets are a quarter of the button's drawn size, so a 48x48 button shifts the
            // badge by 12 in each direction.
            setHorizontalOffset(bounds.right / 4)
            setVerticalOffset(bounds.bottom / 4)
            setVisible(false)
        }.also {
            filterOptionToolbar.overlay?.add(it)
            it.updateBadgeCoordinates(filterOptionToolbar, null)
        }
    }

    /**
     * The field is stored only when a badge drawable exists, so a call made before the first
     * layout changes nothing.
     */
    private fun setBadgeNumber(badgeNumber: Int) {
        badgeDrawable?.apply {
            setNumber(badgeNumber)
            setVisible(badgeNumber > 0)
        }?.also {
            this.badgeNumber = badgeNumber
        }
    }

    private fun setupFilterToolbar() {
        toolbar.setFilterVisible(true)
        filterOptionToolbar = toolbar.findViewById(R.id.toolbar_action_filter)

        // getDrawingRect reports real bounds only after layout. The listener removes itself in its
        // first callback, so the badge is created only once.
        toolbar.viewTreeObserver?.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    toolbar.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    initializeBadge()
                    onShowData()
                }
            }
        )
        toolbar.setOnFilterIconListener(this)
    }

    /**
     * Passing null resets language and category, sends the filter analytics event and triggers the
     * presenter's refresh.
     */
    fun clearFilters() {
        presenter.run {
            onApplyClicked(null)
        }
    }

    /**
     * This covers both a freshly shown dialog and one found during init, since both have this
     * component added as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onDialogFragmentResumed() {
        fragment?.setOnFilterChangedListener(presenter)
    }

    override fun onFilterClicked() {
        presenter.onFilterIconClicked()
        activity.get()?.apply {
            fragment = FilterDialogFragment.newInstance(presenter.filterTypes, presenter.filterOptions).apply {
                show(supportFragmentManager, FilterDialogFragment.TAG)
                lifecycle.addObserver(this@FilterComponent)
            }
        }
    }

    fun onRestoreSavedState(savedInstanceState: Bundle?) {
        savedInstanceState?.takeIf { it.containsKey("EXTRA_FILTER_OPTIONS") }
        ?.let { presenter.updateFilterOptions(it.getParcelableArrayList("EXTRA_FILTER_OPTIONS")) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // If the options are not an ArrayList, null is stored under the key. Restoring then passes
        // null, which resets the filters.
        outState.putParcelableArrayList("EXTRA_FILTER_OPTIONS", presenter.filterOptions as? ArrayList)
    }

    fun onShowData() {
        // Options left at "Default" do not count. For example, language "en" with category
        // "Default" shows a badge of 1.
        val numberOfFilters = presenter.filterOptions?.filter { it.value.id != "Default" }?.count() ?: 0
        setBadgeNumber(numberOfFilters)
    }

    fun setFiltersEnabled(enabled: Boolean) {
        toolbar.setFilterEnabled(enabled)
    }
}
