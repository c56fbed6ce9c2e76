/*
 * Base view group for a titled, horizontally scrolling list with a view-all button. Construction
 * inflates the layout into this LinearLayout, sets up a horizontal recycler with spacing and asks
 * the subclass to attach its adapter through initAdapter. Subclasses pass the list code and type
 * through updateDataset. While the view is attached, the button hands these, with the title and
 * view-type id, to the registered listener.
 */
package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ten.stereophilemag.R
import app.ui.binding.TitledRecyclerViewBinding
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import com.calnovo.app.base.domain.model.BaseListItem

abstract class BaseTitledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: TitledRecyclerViewBinding? = null
    /**
     * Throws if read before setup has inflated the layout, for example from an overriding setup
     * that reads it before calling super.
     */
    protected val binding: TitledRecyclerViewBinding get() = _binding!!

    protected var type: String? = null
    protected var listViewTypeId: Int = 0
    protected var listCode: String? = null
    private var viewAllClickedListener: OnViewAllClickedListener? = null

    /**
     * The setter also writes the title text view; the null initializer sets the field directly, so
     * the setter first runs on an explicit assignment.
     */
    var title: String? = null
        set(value) {
            binding.titleText.text = value
            field = value
        }

    /**
     * setup, and through it initAdapter, runs inside this constructor before subclass property
     * initializers, so subclass state assigned there must be lateinit or have no initializer, or
     * it would be overwritten.
     */
    init {
        setup()
    }

    abstract fun initAdapter()

    private fun initRecycler() {
        binding.recyclerView.apply {
            val defaultSpacing = SpacingItemDecoration(context,
                    R.dimen.horizontal_item_space)

            layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(defaultSpacing)
            isNestedScrollingEnabled = false

            initAdapter()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The click handler is attached on every attach and removed on detach. It fires only when
        // listCode, title and type are all non-null, and it passes the listViewTypeId last set.
        binding.viewAllButton.setOnClickListener {
            if (type != null && title != null && listCode != null)
                viewAllClickedListener?.onViewAllClicked(listCode!!, title!!, type!!, listViewTypeId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.viewAllButton.setOnClickListener(null)
    }

    fun setOnViewAllClickedListener(viewAllClickedListener: OnViewAllClickedListener?) {
        this.viewAllClickedListener = viewAllClickedListener
    }

    protected open fun setup() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        _binding = TitledRecyclerViewBinding.inflate(inflater, this, true)

        initRecycler()
        with(binding.viewAllButton) {
            // Content description is the label without its ">" marker
            contentDescription = context.resources.getString(R.string.view_all).replace(">", "")
        }
    }

    /**
     * Stores the code and type that a view-all click reports; the title is set separately.
     */
    fun updateDataset(baseItem: BaseListItem) {
        this.listCode = baseItem.code
        this.type = baseItem.type
    }

    interface OnViewAllClickedListener {
        fun onViewAllClicked(listCode: String, title: String, type: String, viewTypeId: Int)
    }
}
