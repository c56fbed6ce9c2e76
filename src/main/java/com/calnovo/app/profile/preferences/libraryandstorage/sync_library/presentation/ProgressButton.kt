/*
 * Renders a sync button with a progress bar and a label, and leaves every state decision to an
 * injected SyncStatePresenter. Each constructor inflates the layout into the button itself. Once
 * inflation finishes, the presenter redraws the current state and handles clicks. The presenter
 * draws back through showDefaultState and showSyncState, while outside code drives it through
 * setDefaultState and setSyncListener.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ProgressButtonBinding
import com.ten.stereophilemag.R
import javax.inject.Inject

class ProgressButton : ProgressButtonBase, SyncStateView {
    private var _binding: ProgressButtonBinding? = null
    /**
     * Throws if it is read before init has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Must be set before onFinishInflate runs, or the lateinit read there throws.
     */
    @Inject lateinit var presenter: SyncStatePresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrSet: AttributeSet
    ) : super(context, attrSet) {
        init(context)
    }

    constructor(
        context: Context,
        attrSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrSet, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        attrSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrSet, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing true for attachToParent adds the inflated layout as children of this button.
        _binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        presenter.showCurrentState()
        setOnClickListener { presenter.onClickSyncButton() }
    }

    fun setDefaultState() {
        presenter.setDefaultState()
    }

    fun setSyncListener(listener: SyncListener?) {
        presenter.listener = listener
    }

    override fun showDefaultState() {
        binding.progressBar.visibility = View.GONE
        binding.progressText.text = context.getString(R.string.sync_now)
    }

    override fun showSyncState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressText.text = context.getString(R.string.syncing)
    }
}
