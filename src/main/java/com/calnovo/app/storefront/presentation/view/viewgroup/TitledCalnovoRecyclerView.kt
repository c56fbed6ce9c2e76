/*
 * Concrete titled list whose rows are drawn by StoryListAdapter. The adapter is built during base
 * construction, when listCode, type and title are still null. updateDataset therefore pushes the
 * list's type, code and name into the adapter, refills the backing list and asks for a full
 * redraw.
 */
package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import com.calnovo.app.base.presentation.adapter.StoryListAdapter
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem

class TitledCalnovoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTitledRecyclerView(context, attrs, defStyleAttr) {

    private lateinit var dataset: MutableList<BaseRecyclerItem>
    private lateinit var adapter: StoryListAdapter

    private var onItemClickListener: StoryListAdapter.OnRecyclerItemClickListener? = null

    /**
     * Needs the adapter, which exists once construction has finished.
     */
    fun setOnItemClickListener(onItemClickListener: StoryListAdapter.OnRecyclerItemClickListener?) {
        this.onItemClickListener = onItemClickListener
        adapter.setOnClickItemListener(onItemClickListener)
    }

    override fun initAdapter() {
        dataset = arrayListOf()
        // The cast holds because dataset was just created by arrayListOf.
        adapter = StoryListAdapter(context, dataset as ArrayList<BaseRecyclerItem>, onItemClickListener, listCode,
                type, title)

        binding.recyclerView.adapter = adapter
    }

    fun updateDataset(list: BaseItem, viewTypeId: Int) {
        super.updateDataset(list)

        listViewTypeId = viewTypeId
        adapter.apply {
            // A null type or code reaches the adapter as an empty string.
            setType(list.type ?: "")
            setListCode(list.code ?: "")
            setTitle(list.name)
        }

        // The backing list is refilled in place, and notifyDataSetChanged makes the recycler
        // rebind every row.
        dataset.clear()
        dataset.addAll(list.items)
        adapter.notifyDataSetChanged()
    }
}
