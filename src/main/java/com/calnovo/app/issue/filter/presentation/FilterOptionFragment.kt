/*
 * Lists the values of one filter category, marks the currently selected one, and passes a tapped
 * value to the parent fragment. The parent must implement OnFilterMenuListener. The selected
 * option and the value list arrive through arguments written by newInstance and are read in
 * onViewCreated. After the adapter is attached, the list scrolls to the selected value.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FilterIssuesOptionFragmentBinding
import com.calnovo.app.issue.filter.domain.model.FilterOption
import app.filter.OnFilterMenuListener

@AndroidEntryPoint
internal class FilterOptionFragment : HiltFilterOptionFragmentBase() {

    companion object {
        val TAG = FilterOptionFragment::class.java.simpleName
        const val ARGS_SELECTED_FILTER = "ARGS_SELECTED_FILTER"
        const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"

        @JvmStatic
        fun newInstance(
            selected: FilterOption,
            from: List<FilterOption>
        ): FilterOptionFragment = FilterOptionFragment().apply {
            // The selection and the list are stored under separate keys, and onViewCreated reads
            // both back.
            arguments = Bundle().apply {
                putParcelable(ARGS_SELECTED_FILTER, selected)
                putParcelableArrayList(ARGS_FILTER_OPTIONS, from as ArrayList<out Parcelable?>)
            }
        }
    }
    private var _binding: FilterIssuesOptionFragmentBinding? = null
    protected val binding get() = _binding!!

    /**
     * Assigned in onAttach from parentFragment; the cast throws unless the parent implements the
     * listener.
     */
    private lateinit var selectedItemCallback: OnFilterMenuListener
    private var adapter: FilterOptionAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesOptionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            val options = bundle.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS) as List<FilterOption>
            val selectedFilter = bundle.getParcelable<FilterOption>(ARGS_SELECTED_FILTER)
            binding.filterRecyclerItems.apply {
                layoutManager = LinearLayoutManager(this@FilterOptionFragment.context)
            }
            // The tapped value goes to the parent's onFilterSelected, which pops this fragment off
            // the back stack.
            adapter = FilterOptionAdapter(options, selectedFilter) { filter ->
                selectedItemCallback.onFilterSelected(filter)
            }
            binding.filterRecyclerItems.adapter = adapter

            // scroll to "last selected" item
            val position = options.indexOf(selectedFilter)
            if (position != -1) {
                binding.filterRecyclerItems.scrollToPosition(position)
            }
        }
    }
}
