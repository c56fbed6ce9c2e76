/*
 * Bottom-sheet dialog that offers two buttons, one for each page number passed to newInstance. A
 * tap reports that page through onPageSelected and then dismisses the dialog.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.calnovo.sdk.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks which page of a two-page spread to bookmark.
 */
@AndroidEntryPoint
class BookmarkPdfPageDialogFragment : Hilt_BookmarkPdfPageDialogFragment() {

    /**
     * Set by the caller after newInstance; it is not stored in the arguments, so when it is null a
     * tap only dismisses the dialog.
     */
    var onPageSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zsdk_dialog_bookmark_pdf_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was not built with newInstance; a missing key
        // reads as 0.
        val leftPage = requireArguments().getInt(ARG_LEFT_PAGE)
        val rightPage = requireArguments().getInt(ARG_RIGHT_PAGE)
        view.findViewById<Button>(R.id.bookmark_left_page).apply {
            // The page number goes into the label as given, e.g. 4 and 5 for a spread of pages 4
            // and 5.
            text = getString(R.string.zsdk_bookmark_page, leftPage)
            setOnClickListener { select(leftPage) }
        }
        view.findViewById<Button>(R.id.bookmark_right_page).apply {
            text = getString(R.string.zsdk_bookmark_page, rightPage)
            setOnClickListener { select(rightPage) }
        }
    }

    private fun select(page: Int) {
        // The callback runs before dismiss, while the dialog is still attached.
        onPageSelected?.invoke(page)
        dismiss()
    }

    companion object {
        /**
         * Tag under which callers can show the dialog and find it again.
         */
        val TAG: String = BookmarkPdfPageDialogFragment::class.java.simpleName
        private const val ARG_LEFT_PAGE = "ARG_LEFT_PAGE"
        private const val ARG_RIGHT_PAGE = "ARG_RIGHT_PAGE"

        fun newInstance(leftPage: Int, rightPage: Int) = BookmarkPdfPageDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LEFT_PAGE, leftPage)
                putInt(ARG_RIGHT_PAGE, rightPage)
            }
        }
    }
}
