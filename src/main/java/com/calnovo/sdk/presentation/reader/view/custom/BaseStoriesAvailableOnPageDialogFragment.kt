/*
 * Base dialog that reads its list of stories from the fragment arguments in onCreate. It then
 * inflates the subclass layout, finds recycler_view in it, gives it a vertical LinearLayoutManager
 * and attaches the adapter that the subclass supplies. Callers build the arguments with
 * createBaseBundle; the story click listener is a plain property, not an argument.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter

/**
 * Dialog listing the stories of a page; subclasses give the layout (holding a recycler_view) and
 * the adapter.
 */
abstract class BaseStoriesAvailableOnPageDialogFragment : DialogFragment() {

    /**
     * Filled in onCreate, before onCreateView asks the subclass for its adapter, so an adapter
     * built from it there sees the stories.
     */
    protected val mDataset = ArrayList<StoriesAvailableOnPageViewItem>()
    protected var recyclerView: RecyclerView? = null
    var onClickStoryItemListener: OnClickStoryItemListener? = null

    abstract fun getAdapter(): BaseStoriesAvailableOnPageAdapter

    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or without the stories key, the list stays empty; clear comes before
        // addAll so that running onCreate again cannot duplicate rows.
        arguments?.getParcelableArrayList<StoriesAvailableOnPageViewItem>(ARGUMENT_STORIES)?.let {
            mDataset.clear()
            mDataset.addAll(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayout(), container, false)
        // The subclass layout must contain recycler_view; if it does not, this is null and setting
        // the layout manager and adapter does nothing.
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        setAdapter(getAdapter())
        return view
    }

    /**
     * Open so that a subclass can hook into attaching the adapter.
     */
    open fun setAdapter(adapter: BaseStoriesAvailableOnPageAdapter) {
        recyclerView?.adapter = adapter
    }

    companion object {
        const val ARGUMENT_STORIES = "ARGUMENT_STORIES"
        const val ARGUMENT_CURRENT_PAGE = "ARGUMENT_CURRENT_PAGE"

        fun createBaseBundle(stories: List<StoriesAvailableOnPageViewItem>, currentPage: Int) = Bundle().apply {
            // Copied into an ArrayList because the Bundle only accepts that type for a parcelable
            // list.
            putParcelableArrayList(ARGUMENT_STORIES, ArrayList(stories))
            putInt(ARGUMENT_CURRENT_PAGE, currentPage)
        }
    }
}
