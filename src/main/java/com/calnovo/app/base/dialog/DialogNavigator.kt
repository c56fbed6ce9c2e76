/*
 * Every public method ends in the private build(), which configures an AlertDialog.Builder, and
 * most then call show(). The resource-id variants resolve the message with activity.getString and
 * delegate to showMessageDialog. A positive button is always added, with the platform OK text by
 * default. An optional button is left out when both its text and its listener are null.
 */
package com.calnovo.app.base.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows the app's alert dialogs over the given activity. Every dialog is shown at once and
 * returned, so callers can keep it and attach dismiss/cancel listeners.
 */
class DialogNavigator(private val activity: Activity) {

    /**
     * Resolves the message id before delegating, so an invalid id throws
     * Resources.NotFoundException before any dialog is built.
     */
    fun showDialog(
        @StringRes messageResId: Int,
        @StringRes titleResId: Int? = null,
        @StringRes positiveButtonResId: Int = android.R.string.ok,
        @StringRes negativeButtonResId: Int? = null,
        @StringRes neutralButtonResId: Int? = null,
        onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNeutralButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = showMessageDialog(
        activity.getString(messageResId),
        titleResId,
        positiveButtonResId,
        negativeButtonResId,
        neutralButtonResId,
        onPositiveButtonClick,
        onNegativeButtonClick,
        onNeutralButtonClick,
    )

    /**
     * Only this variant exposes cancelable, which is applied to the builder before show(). It has
     * no neutral button, and a negative button appears only when negativeClickListener is
     * non-null.
     */
    fun showDialog(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes positiveButtonText: Int,
        positiveClickListener: (DialogInterface, Int) -> Unit,
        negativeClickListener: ((DialogInterface, Int) -> Unit)? = null,
        cancelable: Boolean = true,
    ): AlertDialog = build(
        message = activity.getString(description),
        titleResId = title,
        positiveButtonResId = positiveButtonText,
        onPositiveButtonClick = positiveClickListener,
        onNegativeButtonClick = negativeClickListener,
    ).setCancelable(cancelable).show()

    /**
     * Takes ready text, so callers holding a runtime string skip the resource lookup; all button
     * rules are left to build().
     */
    fun showMessageDialog(
        message: String,
        @StringRes titleResId: Int? = null,
        @StringRes positiveButtonResId: Int = android.R.string.ok,
        @StringRes negativeButtonResId: Int? = null,
        @StringRes neutralButtonResId: Int? = null,
        onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNeutralButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = build(
        message,
        titleResId,
        positiveButtonResId,
        negativeButtonResId,
        neutralButtonResId,
        onPositiveButtonClick,
        onNegativeButtonClick,
        onNeutralButtonClick,
    ).show()

    /**
     * Shows only the message and the default OK button with no listener, so a click simply
     * dismisses the dialog.
     */
    fun showInfoDialog(@StringRes messageResId: Int): AlertDialog = showDialog(messageResId)

    /**
     * A title is required here, unlike showDialog. The method resolves the message id and hands
     * off to showErrorMessageDialog.
     */
    fun showErrorDialog(
        @StringRes messageId: Int,
        @StringRes titleId: Int,
        @StringRes positiveButtonId: Int = android.R.string.ok,
        onPositive: ((DialogInterface, Int) -> Unit)? = null,
        onNegative: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = showErrorMessageDialog(
        activity.getString(messageId),
        titleId,
        positiveButtonId,
        onPositive,
        onNegative,
    )

    /**
     * Maps the error-specific names onto showMessageDialog. No neutral button or negative text can
     * be chosen here, so a negative button appears only when onNegative is given.
     */
    fun showErrorMessageDialog(
        message: String,
        @StringRes titleId: Int,
        @StringRes positiveButtonId: Int = android.R.string.ok,
        onPositive: ((DialogInterface, Int) -> Unit)? = null,
        onNegative: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = showMessageDialog(
        message = message,
        titleResId = titleId,
        positiveButtonResId = positiveButtonId,
        onPositiveButtonClick = onPositive,
        onNegativeButtonClick = onNegative,
    )

    /**
     * No title and a single OK button; the listener, when given, runs on click.
     */
    fun showAlertDialog(
        message: String,
        onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = showMessageDialog(message = message, onPositiveButtonClick = onPositiveButtonClick)

    /**
     * Passes a null message, so the dialog shows only the title and buttons. The positive listener
     * is required here, and a negative button appears only with onNegativeButtonClick.
     */
    fun showConfirmationDialog(
        @StringRes title: Int,
        onPositiveButtonClick: (DialogInterface, Int) -> Unit,
        @StringRes positiveButton: Int = android.R.string.ok,
        onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog = build(
        message = null,
        titleResId = title,
        positiveButtonResId = positiveButton,
        onPositiveButtonClick = onPositiveButtonClick,
        onNegativeButtonClick = onNegativeButtonClick,
    ).show()

    /**
     * A negative or neutral button is added when its text or its listener is given; without a
     * text it reads "Cancel".
     */
    private fun build(
        message: String?,
        @StringRes titleResId: Int? = null,
        @StringRes positiveButtonResId: Int = android.R.string.ok,
        @StringRes negativeButtonResId: Int? = null,
        @StringRes neutralButtonResId: Int? = null,
        onPositiveButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNegativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
        onNeutralButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    ): AlertDialog.Builder = AlertDialog.Builder(activity).apply {
        // A null message or title leaves that part unset rather than blank.
        message?.let { setMessage(it) }
        titleResId?.let { setTitle(it) }
        // The Kotlin lambda is wrapped as a DialogInterface.OnClickListener. A null listener still
        // adds the button, and a click on it then only dismisses the dialog.
        setPositiveButton(positiveButtonResId, onPositiveButtonClick?.let { DialogInterface.OnClickListener(it) })
        if (negativeButtonResId != null || onNegativeButtonClick != null) {
            setNegativeButton(
                negativeButtonResId ?: android.R.string.cancel,
                onNegativeButtonClick?.let { DialogInterface.OnClickListener(it) },
            )
        }
        if (neutralButtonResId != null || onNeutralButtonClick != null) {
            setNeutralButton(
                neutralButtonResId ?: android.R.string.cancel,
                onNeutralButtonClick?.let { DialogInterface.OnClickListener(it) },
            )
        }
    }
}
