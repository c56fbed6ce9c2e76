/*
 * A MaterialToolbar that inflates its own layout into itself: a title, an image, a search view, a
 * back button and action buttons. It offers setters, most of which return the toolbar so that
 * calls can be chained. attach should be called first, because it installs the toolbar as the
 * activity's support action bar and captures the ActionBar. Before that, setHomeAsUp and
 * setHomeAsUpIndicatorRes do nothing. Clicks reach callers through four single-method listener
 * interfaces. Search mode switches the back button between a search icon and a back arrow,
 * depending on the search view's focus and query.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.android.material.appbar.MaterialToolbar
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.show
import androidx.appcompat.content.res.AppCompatResources
import databinding.ToolbarBinding
import com.ten.stereophilemag.R
import app.res.DrawableIds

class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {
    /**
     * This stays null until attach sets it, so the ActionBar calls below use safe calls.
     */
    private var actionBar: ActionBar? = null
    private var _binding: ToolbarBinding? = null
    /**
     * _binding is set during init, so this getter is non-null for the life of the view.
     */
    private val binding: ToolbarBinding
        get() = _binding!!

    init {
        inflateBinding(context)
    }

    interface OnFilterClickListener {

        fun onFilterClicked()
    }

    interface OnFollowPublicationClickListener {

        fun onFollowPublicationClicked()
    }

    interface OnShareClickListener {

        fun onShareClicked()
    }

    interface OnSortClickListener {

        fun onSortClicked()
    }

    private fun handleBackClick(activity: AppCompatActivity, view: View) {
        activity.onBackPressed()
    }

    private fun inflateBinding(context: Context) {
        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated views become children of this toolbar.
        _binding = ToolbarBinding.inflate(layoutInflater, this, true)
    }

    private fun handleFilterClick(listener: OnFilterClickListener, view: View) {
        listener.onFilterClicked()
    }

    private fun handleFollowClick(listener: OnFollowPublicationClickListener, view: View) {
        listener.onFollowPublicationClicked()
    }

    private fun handleShareClick(listener: OnShareClickListener, view: View) {
        listener.onShareClicked()
    }

    private fun handleSortClick(listener: OnSortClickListener, view: View) {
        listener.onSortClicked()
    }

    // The search icon is shown only while the search view is unfocused and its query is empty.
    private fun handleSearchFocusChange(toolbar: CalnovoToolbar, v: View, hasFocus: Boolean) {
        // The search icon appears only when focus is lost with an empty query. Losing focus with
        // "abc" typed, or gaining focus at all, shows the back arrow.
        if (!hasFocus && (v as SearchView?)?.query.isNullOrEmpty()) {
            toolbar.binding.toolbarActionBack.setSearchIcon()
        } else {
            toolbar.binding.toolbarActionBack.setArrowBackIcon()
        }
    }

    private fun ImageButton.setSearchIcon() {
        this.setImageResource(DrawableIds.ic_search_outlined)
    }

    private fun ImageButton.setArrowBackIcon() {
        this.setImageResource(DrawableIds.ic_arrow_back)
    }

    fun attach(activity: AppCompatActivity) = apply {
        // setSupportActionBar must run before supportActionBar is read, or actionBar would not
        // refer to this toolbar.
        activity.setSupportActionBar(this)
        actionBar = activity.supportActionBar
        // After attach, the toolbar starts with no up indicator and with both the title and the
        // image hidden.
        setHomeAsUp(false)
        setTitleVisible(false)
        setImageVisible(false)
        setNavigationOnClickListener { view -> handleBackClick(activity, view) }
    }

    fun setFilterVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarActionFilter.show()
        } else {
            binding.toolbarActionFilter.hide()
        }
    }

    fun setFollowPublicationEnabled(enabled: Boolean) = apply {
        binding.toolbarActionFollowPublication.isEnabled = enabled
    }

    fun setFollowPublicationVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarActionFollowPublication.show()
        } else {
            // This setter hides the button with invisible() rather than hide(), unlike the other
            // visibility setters.
            binding.toolbarActionFollowPublication.invisible()
        }
    }

    fun setHomeAsUp(homeAsUp: Boolean) = apply {
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUp)
        actionBar?.setHomeButtonEnabled(homeAsUp)
        // The back arrow is only set when the flag is true. Passing false leaves any earlier
        // indicator in place.
        if (homeAsUp) {
            actionBar?.setHomeAsUpIndicator(DrawableIds.ic_arrow_back)
        }
    }

    fun setHomeAsUpIndicatorRes(resId: Int) = apply {
        actionBar?.setHomeAsUpIndicator(resId)
    }

    /**
     * The image and the title take turns: setImage hides the title, and setTitle hides the image.
     */
    fun setImage(resId: Int) = apply {
        binding.toolbarImage.setImageDrawable(AppCompatResources.getDrawable(context, resId))
        setTitleVisible(false)
        setImageVisible(true)
    }

    fun setImageVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarImage.show()
        } else {
            binding.toolbarImage.hide()
        }
    }

    fun setShareVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarActionShare.show()
        } else {
            binding.toolbarActionShare.hide()
        }
    }

    fun setSortVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarActionSort.show()
        } else {
            binding.toolbarActionSort.hide()
        }
    }

    /**
     * Unlike most setters here, this returns Unit and cannot be chained. The disabled state is
     * shown by tinting the drawable with the tertiary text colour.
     */
    fun setFilterEnabled(enabled: Boolean) {
        binding.toolbarActionFilter.isEnabled = enabled
        val color = if (enabled) R.color.primaryColor else R.color.tertiaryTextColor
        binding.toolbarActionFilter.drawable?.setTint(resources.getColor(color))
    }

    fun setOnFilterIconListener(listener: OnFilterClickListener) {
        binding.toolbarActionFilter.setOnClickListener { view -> handleFilterClick(listener, view) }
    }

    fun setOnFollowPublicationListener(listener: OnFollowPublicationClickListener) {
        binding.toolbarActionFollowPublication.setOnClickListener { view ->
            handleFollowClick(
                listener,
                view
            )
        }
    }

    fun setOnShareIconListener(listener: OnShareClickListener) {
        binding.toolbarActionShare.setOnClickListener { view -> handleShareClick(listener, view) }
    }

    fun setOnSortIconListener(listener: OnSortClickListener) {
        binding.toolbarActionSort.setOnClickListener { view -> handleSortClick(listener, view) }
    }

    /**
     * Entering search mode shows the search view and back button and hides the title and image.
     * Leaving it reverses this and removes the focus listener.
     */
    fun setSearchMode(searchMode: Boolean) {
        if (searchMode) {
            binding.toolbarActionBack.show()
            binding.topSearchview.show()
            binding.toolbarActionBack.setSearchIcon()
            binding.topSearchview.setOnQueryTextFocusChangeListener { v, hasFocus ->
                handleSearchFocusChange(this, v, hasFocus)
            }
            // The starting icon follows any query already present. Re-entering with "jazz" still
            // typed shows the back arrow.
            if (binding.topSearchview.query != null && binding.topSearchview.query.isNotEmpty()) {
                binding.toolbarActionBack.setArrowBackIcon()
            } else {
                binding.toolbarActionBack.setSearchIcon()
            }
            binding.toolbarTitle.invisible()
            binding.toolbarImage.invisible()
        } else {
            binding.topSearchview.invisible()
            binding.toolbarActionBack.invisible()
            binding.topSearchview.setOnQueryTextFocusChangeListener(null)
            binding.toolbarTitle.show()
            binding.toolbarImage.show()
        }
    }

    fun setTitleVisible(visible: Boolean) = apply {
        if (visible) {
            binding.toolbarTitle.show()
        } else {
            binding.toolbarTitle.hide()
        }
    }

    /**
     * getText returns a CharSequence, and toString drops any styling spans from the resource.
     */
    fun setTitleRes(@StringRes resId: Int) = setTitle(context.getText(resId).toString())

    fun setTitle(title: String) = apply {
        with(binding.toolbarTitle) {
            text = title
            // Inside with, these calls resolve to the toolbar's own setters, so the title is shown
            // and the image hidden.
            setTitleVisible(true)
            setImageVisible(false)
        }
    }
}
