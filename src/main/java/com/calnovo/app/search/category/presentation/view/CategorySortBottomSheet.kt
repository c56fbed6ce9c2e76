/*
 * A bottom sheet that offers three issue sort options and highlights the current one. The initial
 * option comes from saved state if present, otherwise from the newInstance arguments. A tap stores
 * the option, highlights it, notifies the listener and dismisses the sheet after 300 ms. The
 * recommended option is hidden when the configuration reports it unavailable. The view binding
 * exists only between onCreateView and onDestroyView, and the listener is not saved, so the host
 * must set it again after recreation.
 */
package com.calnovo.app.search.category.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hide
import configuration.ConfigurationRepository
import app.ui.binding.SortFilterDialogBinding
import javax.inject.Inject
import app.issue.sorting.IssueSorting

class CategorySortBottomSheet : HiltBottomSheetFragment() {
    private var _binding: SortFilterDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: SortFilterDialogBinding
        get() = _binding!!

    @Inject
    internal lateinit var configurationRepository: ConfigurationRepository

    private var listener: SortSelectionListener? = null
    private var selectedSorting: IssueSorting? = null

    fun setListener(listener: SortSelectionListener) {
        this.listener = listener
    }

    private fun configureViews(savedInstanceState: Bundle?) {
        binding.bottomSheetHeader.setTitle(getString(R.string.issue_list_sort_title))
        binding.bottomSheetHeader.setSubTitle(null)
        if (configurationRepository.isRecommendedSortAvailable().not()) {
            binding.recommendedSortType.hide()
        }

        // Saved state wins over the arguments, so a pick survives recreation: opened with
        // SortByDate, tapped SortByTitle, then recreated, it restores SortByTitle.
        savedInstanceState?.also {
            selectedSorting = savedInstanceState.getParcelable(SORTING)
        } ?: run {
            selectedSorting = arguments?.getParcelable(SORTING)
        }

        // With no sorting, no option is highlighted.
        selectedSorting?.also { toggleOptions(it) }
    }

    private fun selectOption(selectedSorting: IssueSorting) {
        this.selectedSorting = selectedSorting
        toggleOptions(selectedSorting)

        // The listener is notified before the dismissal; with no listener the choice only changes
        // this sheet.
        this.listener?.onSortSelected(selectedSorting)
        // The delay leaves the new highlight visible briefly. isAdded skips the dismissal if the
        // sheet is already gone, and allowing state loss avoids an exception if state has already
        // been saved.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, hideSheetDelay)
    }

    private fun setListeners() {
        // The mostPopular view maps to SortByDate.
        binding.mostPopularSortType.setOnClickListener { selectOption(IssueSorting.SortByDate) }
        binding.recommendedSortType.setOnClickListener { selectOption(IssueSorting.RecommendedSort) }
        binding.alphabeticalSortType.setOnClickListener { selectOption(IssueSorting.SortByTitle) }
    }

    private fun toggleOptions(option: IssueSorting) {
        // jumpDrawablesToCurrentState skips the state-change animation, so exactly one option
        // appears selected at once.
        Handler(Looper.getMainLooper()).post {
            binding.mostPopularSortType.setSelectedStatus(
                option == IssueSorting.SortByDate
            )
            binding.mostPopularSortType.jumpDrawablesToCurrentState()

            binding.recommendedSortType.setSelectedStatus(
                option == IssueSorting.RecommendedSort
            )
            binding.recommendedSortType.jumpDrawablesToCurrentState()

            binding.alphabeticalSortType.setSelectedStatus(
                option == IssueSorting.SortByTitle
            )
            binding.alphabeticalSortType.jumpDrawablesToCurrentState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SortFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save current state (to be restored if the fragment is recreated)
        outState.apply {
            putParcelable(SORTING, selectedSorting)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViews(savedInstanceState)
        setListeners()
    }

    companion object {
        /**
         * The host uses this tag both to show the sheet and to find an existing one.
         */
        val TAG = CategorySortBottomSheet::class.java.simpleName

        const val SORTING = "SORTING"
        /**
         * Milliseconds between a selection and the dismissal.
         */
        private const val hideSheetDelay = 300L

        /**
         * The initial sort goes in the arguments, which are kept when the fragment is recreated.
         */
        fun newInstance(sortingType: IssueSorting) = CategorySortBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(SORTING, sortingType)
            }
        }
    }

    interface SortSelectionListener {
        fun onSortSelected(sorting: IssueSorting)
    }
}
