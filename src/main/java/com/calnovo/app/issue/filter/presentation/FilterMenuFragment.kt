/*
 * Shows the filter categories in a recycler view and reports taps on them, and on the apply
 * button, to the parent fragment. The parent must implement OnFilterMenuListener. The category
 * list lives in the fragment's arguments, so it is read again whenever the view is rebuilt.
 * refreshMenuOptions updates both the adapter and those arguments, so a later rebuild shows the
 * latest list.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ten.stereophilemag.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FilterIssuesMenuFragmentBinding
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import com.calnovo.app.issue.filter.domain.model.FilterOption
import app.filter.OnFilterMenuListener

@AndroidEntryPoint
internal class FilterMenuFragment : HiltFilterMenuFragmentBase() {

    companion object {
        const val ARGS_FILTER_MENU = "ARGS_FILTER_MENU"

        @JvmStatic
        fun newInstance(filterOptions: List<FilterOption>): FilterMenuFragment =
            FilterMenuFragment().apply {
                val extras = Bundle()
                // Copied into an ArrayList of Parcelable, the type putParcelableArrayList expects.
                val parcelArgs = arrayListOf<Parcelable>().apply {
                    addAll(filterOptions)
                }
                extras.putParcelableArrayList(ARGS_FILTER_MENU, parcelArgs)
                arguments = extras
            }
    }

    private var _binding: FilterIssuesMenuFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach from parentFragment; the cast throws unless the parent implements
     * OnFilterMenuListener.
     */
    private lateinit var menuItemCallback: OnFilterMenuListener
    private var adapter: FilterMenuAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        menuItemCallback = parentFragment as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments no list or adapter is set up, and only the apply button is wired.
        arguments?.let { bundle ->
            val titles = bundle.getParcelableArrayList<FilterOption>(ARGS_FILTER_MENU) as List<FilterOption>
            binding.filterRecyclerMenu.apply {
                layoutManager = LinearLayoutManager(this@FilterMenuFragment.context)
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingItemDecoration(
                        context = this@FilterMenuFragment.context!!,
                        spacing = R.dimen.filter_recycler_decoration_margin
                    )
                )
            }
            // Each tapped row is handed straight to the parent, which asks the presenter to open
            // that category's values.
            adapter = FilterMenuAdapter { menuOptionSelected ->
                menuItemCallback.onOptionMenuSelected(menuOptionSelected)
            }
            adapter?.refreshMenuOptions(titles)
            binding.filterRecyclerMenu.adapter = adapter
        }

        binding.applyButton.setOnClickListener {
            menuItemCallback.onApplyClicked()
        }
    }

    /**
     * Does nothing before onViewCreated has created the adapter. When it does act, the new list
     * also replaces the stored argument, so a recreated view shows the current options rather than
     * the initial ones.
     */
    fun refreshMenuOptions(filterOptions: List<FilterOption>) {
        adapter?.let {
            it.refreshMenuOptions(filterOptions)
            arguments?.putParcelableArrayList(
                ARGS_FILTER_MENU,
                ArrayList(filterOptions)
            )
        }
    }
}
