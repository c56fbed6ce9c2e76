/*
 * Shows a bottom sheet where the user picks one of three library sort orders, then reports the
 * pick to a listener and closes. onCreateView inflates the binding, and onViewCreated wires the
 * row clicks before configureViews asks the presenter which rows to show and preselects the
 * sorting stored in the arguments. The presenter holds the current selection, read back through
 * getSelectedOption. The SortOptionsView methods redraw the rows or replace the stored sorting.
 * The binding is usable only between onCreateView and onDestroyView.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.LibrarySortFilterBinding
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.SortOptionListener
import com.calnovo.app.library.presentation.view.SortOptionSelector
import com.calnovo.app.library.presentation.view.SortOptionsView
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import javax.inject.Inject

class LibrarySortBottomSheet : LibrarySortBottomSheetBase(), SortOptionsView {
    /**
     * Injected field, used from configureViews onward, so it must be set before onViewCreated
     * runs.
     */
    @Inject lateinit var presenter: SortOptionSelector

    private var _binding: LibrarySortFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Null until setLibrarySortListener is called, and every call site skips silently while it is
     * null; as a plain field it is not restored when the fragment is recreated.
     */
    private var librarySortListener: SortOptionListener? = null

    companion object {
        val TAG: String = LibrarySortBottomSheet::class.java.simpleName

        /**
         * Stores the starting sorting in the arguments under SORTING so configureViews can
         * preselect it.
         */
        fun newInstance(sortingType: LibrarySorting): LibrarySortBottomSheet {
            return LibrarySortBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(SORTING, sortingType)
                }
            }
        }

        const val SORTING = "SORTING"
    }

    private fun applyAndDissmiss() {
        // Short delay so the new selection is visible before the sheet closes.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped once the sheet is gone (closed, or recreated on rotation); state loss is
            // allowed, as the app may have gone to the background within the delay.
            if (!isAdded) return@postDelayed
            // Reports the presenter's selection at the moment the callback fires, not a value
            // captured at click time.
            librarySortListener?.onSortSelected(presenter.getSelectedOption())
            dismissAllowingStateLoss()
        }, 300L)
    }

    private fun configureViews() {
        presenter.showOrHideSortingOptions()
        binding.header.setTitle(getString(R.string.sort_title))
        binding.header.setSubTitle(null)

        // Reads the arguments, which updateSortType may have replaced, so the latest stored option
        // wins; with no stored option nothing is preselected.
        arguments?.getParcelable<LibrarySorting>(SORTING)?.let { sortingType ->
            presenter.selectOption(sortingType)
        }
    }

    private fun setListeners() {
        // Every row follows the same two steps: record the choice in the presenter, then schedule
        // the delayed report and dismiss.
        binding.dateAddedSortType.setOnClickListener {
            presenter.selectOption(LibrarySorting.ByPurchaseDate)
            applyAndDissmiss()
        }
        binding.publishDateSortType.setOnClickListener {
            presenter.selectOption(LibrarySorting.ByPublishDate)
            applyAndDissmiss()
        }
        binding.alphabeticalSortType.setOnClickListener {
            presenter.selectOption(LibrarySorting.AlphabeticalSortType)
            applyAndDissmiss()
        }
    }

    /**
     * Hands view-model factories an empty set of creation extras instead of the fragment's
     * defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the fragment itself.
        _binding = LibrarySortFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone, so later binding reads fail fast instead
        // of touching a dead view.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, both after a selection and when the user closes the sheet
        // without choosing.
        librarySortListener?.onDismissLibrarySort()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // configureViews reads only the arguments, not this saved state.
        outState.putParcelable(SORTING, presenter.getSelectedOption())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        configureViews()
    }

    fun setLibrarySortListener(librarySortListener: SortOptionListener) {
        this.librarySortListener = librarySortListener
    }

    override fun showOrHideSortingOptions(optionsToShow: List<LibrarySorting>) {
        (listOf(binding.dateAddedSortType, binding.publishDateSortType, binding.alphabeticalSortType)).forEach {
            it.hide()
        }

        optionsToShow.forEach {
            when (it) {
                is LibrarySorting.ByPublishDate -> binding.publishDateSortType.show()
                is LibrarySorting.ByPurchaseDate -> binding.dateAddedSortType.show()
                is LibrarySorting.AlphabeticalSortType -> binding.alphabeticalSortType.show()
            }
        }
    }

    override fun toggleOptions(option: LibrarySorting) {
        // Clears all three rows and jumps their drawables to the cleared state without animating,
        // then checks one; for example, ByPublishDate leaves only publishDateSortType checked.
        binding.dateAddedSortType.setSelectedStatus(false)
        binding.dateAddedSortType.jumpDrawablesToCurrentState()

        binding.publishDateSortType.setSelectedStatus(false)
        binding.publishDateSortType.jumpDrawablesToCurrentState()

        binding.alphabeticalSortType.setSelectedStatus(false)
        binding.alphabeticalSortType.jumpDrawablesToCurrentState()

        when (option) {
            is LibrarySorting.ByPublishDate -> {
                binding.publishDateSortType.setSelectedStatus(true)
            }
            is LibrarySorting.ByPurchaseDate -> binding.dateAddedSortType.setSelectedStatus(true)
            is LibrarySorting.AlphabeticalSortType ->
                binding.alphabeticalSortType.setSelectedStatus(true)
        }
    }

    override fun updateSortType(option: LibrarySorting) {
        // Replaces the whole arguments bundle, so the next configureViews preselects this option.
        arguments = Bundle().apply {
            putParcelable(SORTING, option)
        }
    }

    fun getSelectedSortType(): LibrarySorting {
        return presenter.getSelectedOption()
    }
}
