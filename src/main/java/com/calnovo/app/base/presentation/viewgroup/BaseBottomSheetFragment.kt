/*
 * Base bottom sheet fragment that keeps the dialog it creates and, once the content view exists,
 * clears the sheet container's background and opens the sheet fully expanded and draggable.
 * onCreateDialog must run before onViewCreated, because the latter reads the stored dialog.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    protected lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet container is the content view's parent, so clearing its color leaves only the
        // content's own background drawn.
        val bottomSheet = view.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = true
    }
}
