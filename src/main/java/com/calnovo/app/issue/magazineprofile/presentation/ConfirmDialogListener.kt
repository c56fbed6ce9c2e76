/*
 * Dismisses the dialog on either button; the positive button first runs the accept callback when
 * one is given.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import androidx.fragment.app.DialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog

class ConfirmDialogListener(
    private val onAccept: (() -> Unit)?
) : SubscriptionWarningDialog.DialogListener {
    override fun onDialogNegativeClick(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onDialogPositiveClick(dialog: DialogFragment) {
        // A null callback leaves only the dismissal.
        onAccept?.invoke()
        dialog.dismiss()
    }
}
