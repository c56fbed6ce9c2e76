/*
 * Custom ConstraintLayout that shows a select-all checkbox bar and slides it in or out with
 * animations. Each constructor inflates the binding through initialize. User clicks on the
 * checkbox are forwarded to the registered OnSelectAllChangedListener with its new checked state.
 * Programmatic changes through hide and toggleSelectAll apply only while the view is visible.
 */
package com.calnovo.app.library.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SelectAllViewBinding
import com.calnovo.core.presentation.extension.animateView
import com.calnovo.sdk.R

class SelectAllView : ConstraintLayout {
    private var _binding: SelectAllViewBinding? = null
    /**
     * The `!!` throws if _binding is null. Every constructor calls initialize, which sets it, so
     * it is non-null after construction.
     */
    private val binding: SelectAllViewBinding get() = _binding!!

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0
    private var onSelectAllListener: OnSelectAllChangedListener? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The listener reads isChecked after the click has toggled it, so it receives the new
        // state.
        binding.selectAllCheckBox.setOnClickListener {
            onSelectAllListener?.onSelectAllChanged(binding.selectAllCheckBox.isChecked)
        }

        // Returning true consumes the touch, so touches on the bar do not reach views beneath it.
        binding.container.setOnTouchListener { _, _ ->
            // consume every touch event on the container
            return@setOnTouchListener true
        }
    }

    private val isVisible: Boolean get() = visibility == VISIBLE

    fun hide() {
        // The slide-out and checkbox reset run only while the view is visible. Setting isChecked
        // from code does not trigger the click listener, so no select-all change is reported.
        if (isVisible) {
            this.animateView(context, R.anim.slide_out_top, hideView = true)
            binding.selectAllCheckBox.isChecked = false
        }
    }

    fun show(onAnimationEnd: () -> Unit = {}) {
        this.animateView(
            context,
            R.anim.slide_in_top,
            showView = true,
            endAction = onAnimationEnd
        )
    }

    fun setOnSelectAllListener(onSelectAllListener: OnSelectAllChangedListener) {
        this.onSelectAllListener = onSelectAllListener
    }

    /**
     * This does nothing while the view is hidden, and it does not notify the listener, because
     * only clicks do.
     */
    fun toggleSelectAll(isChecked: Boolean) {
        if (isVisible) {
            binding.selectAllCheckBox.isChecked = isChecked
        }
    }

    interface SelectAllViewControl {
        fun showSelectAllView()
        fun hideSelectAllView()
    }

    interface OnSelectAllChangedListener {
        fun onSelectAllChanged(isChecked: Boolean)
    }
}
