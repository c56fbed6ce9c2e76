/*
 * Runs a filter dialog that swaps one child container between a menu of filter categories and a
 * list of values for a single category. The menu fragment is added once, and each values list is
 * pushed over it on the child back stack. Choosing a value, or pressing the header's close button,
 * pops that stack and puts the header back in its menu state. User actions go to the injected
 * presenter, which answers through showFilterOptions and updateFilters. Presenter loading starts
 * in onAttach, and its listener is unregistered in onDetach.
 */
package com.calnovo.app.issue.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ten.stereophilemag.R
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.sdk.R as sdkR
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FilterIssuesDialogFragmentBinding
import javax.inject.Inject
import com.calnovo.app.issue.filter.domain.model.FilterOption
import app.filter.BasePresenter
import app.filter.OnFilterMenuListener

@AndroidEntryPoint
internal class FilterDialogFragment : HiltFilterIssuesDialogFragmentBase(), FilterView, OnFilterMenuListener {

    companion object {
        val TAG: String = FilterDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            filterTypes: List<FilterType>?,
            filterOptions: List<FilterOption>?
        ): FilterDialogFragment = FilterDialogFragment().apply {
            arguments = Bundle().apply {
                filterOptions?.let {
                    putParcelableArrayList("ARGS_FILTER_OPTIONS", ArrayList(it))
                }
                filterTypes?.let {
                    putParcelableArrayList("ARGS_FILTER_TYPES", ArrayList(it))
                }
            }
        }
    }
    private var _binding: FilterIssuesDialogFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private var filterMenuFragment: FilterMenuFragment? = null

    @Inject
    lateinit var presenter: FilterPresenter

    /**
     * Reads back the options given to newInstance, or null when none were passed.
     */
    override val restoredOptions: List<FilterOption>?
        get() = arguments?.getParcelableArrayList("ARGS_FILTER_OPTIONS")

    /**
     * The presenter applies the filters before dismiss, while the dialog is still attached.
     */
    override fun onApplyClicked() {
        presenter.onApplyFilters()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts before any view exists; showFilterMenuFragment later reads
        // presenter.filterOptions to build the menu.
        presenter.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesDialogFragmentBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.unregisterOnFilterChangedListener()
    }

    /**
     * A null option means the values list closed without a choice, and only a real option reaches
     * the presenter. Popping the stack and resetting the header happen in both cases, and the pop
     * does nothing when the stack is empty.
     */
    override fun onFilterSelected(filterOption: FilterOption?) {
        filterOption?.let {
            presenter.onFilterSelected(it)
        }
        childFragmentManager.popBackStack()
        hideSubmenuTitles()
    }

    override fun onOptionMenuSelected(menuOptionSelected: FilterOption) {
        presenter.openFilterOptions(menuOptionSelected)
    }

    override fun onResetClicked() {
        presenter.onResetFilters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFilterMenuFragment()
        // Passing null sets the header to its menu state without notifying the presenter. If a
        // values list was restored onto the child back stack, this also pops it.
        onFilterSelected(null)
    }

    fun setOnFilterChangedListener(listener: BasePresenter) {
        presenter.registerOnFilterChangedListener(listener)
    }

    /**
     * The replace is recorded on the back stack, so the pop in onFilterSelected brings the menu
     * fragment back into the container.
     */
    override fun showFilterOptions(selected: FilterOption, from: List<FilterOption>) {
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.filterFragmentContainer.id,
                FilterOptionFragment.newInstance(selected, from)
            )
            .addToBackStack(null)
            .commit()
        showSubmenuTitles(selected)
    }

    override fun updateFilters(options: List<FilterOption>) {
        // Does nothing while no menu fragment is held.
        filterMenuFragment?.refreshMenuOptions(options)
    }

    override val filterTypes: ArrayList<FilterType>?
        get() = arguments?.getParcelableArrayList("ARGS_FILTER_TYPES")

    private fun hideSubmenuTitles() {
        binding.header.apply {
            // Menu state: the list title is shown and reset is live, while close, image and
            // subtitle are cleared.
            setTitle(getString(R.string.filter_list_title))
            setResetListener {
                onResetClicked()
            }
            setCloseListener(null)
            setImage(null)
            setSubTitle(null)
        }
    }

    private fun showFilterMenuFragment() {
        // Looking up the class-name tag first reuses a menu that the fragment manager restored
        // after recreation, so a second menu is not added on top of it.
        val menuTag = FilterMenuFragment::class.java.simpleName
        val restoredMenu = childFragmentManager.findFragmentByTag(menuTag) as? FilterMenuFragment
        if (restoredMenu != null) {
            filterMenuFragment = restoredMenu
            return
        }
        filterMenuFragment = FilterMenuFragment.newInstance(presenter.filterOptions)
        childFragmentManager.beginTransaction()
            .add(binding.filterFragmentContainer.id, filterMenuFragment!!, menuTag)
            .commit()
    }

    private fun showSubmenuTitles(selectedFilter: FilterOption) {
        binding.header.apply {
            setResetListener(null)
            // Closing behaves like choosing nothing: the list is popped and the header returns to
            // its menu state.
            setCloseListener {
                onFilterSelected(null)
            }
            setTitle(selectedFilter.type.name)
            setSubTitle(selectedFilter.value.displayName)
            // Only Category and Language set an icon. Other types leave the image null, as
            // hideSubmenuTitles last set it.
            when (selectedFilter.type) {
                FilterType.Category ->
                    setImage(sdkR.drawable.ic_category)
                FilterType.Language ->
                    setImage(sdkR.drawable.ic_language)
                else -> {}
            }
        }
    }
}
