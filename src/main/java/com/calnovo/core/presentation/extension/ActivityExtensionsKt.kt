/*
 * Helpers for activities: they set the status bar colour, show and dismiss a progress dialog
 * fragment, build snackbars on the content view and read a tablet flag. Showing and dismissing
 * share one piece of state, the dialog fragment held by the support fragment manager under
 * PROGRESS_DIALOG_TAG, which findProgressDialog looks up. An IllegalStateException from a fragment
 * transaction is logged and swallowed, so the call leaves the dialog as it was.
 */
package com.calnovo.core.presentation.extension

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import components.ProgressDialogFragment
import com.ten.stereophilemag.R

/**
 * findProgressDialog matches on this tag, so every show and dismiss path must add or look up the
 * dialog with this same value.
 */
private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"

fun Activity.setStatusBarColor2(@ColorInt color: Int) {
    window.apply {
        // The status bar colour only takes effect when the window draws the system bar
        // backgrounds, so the flag is added before the colour is set.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

/**
 * Waits 250 ms on a Handler tied to the calling thread's looper. Nothing is scheduled once the
 * activity is finishing.
 */
fun AppCompatActivity.dismissProgressDelayed() {
    if (isFinishing.not()) {
        Handler().postDelayed({
            dismissProgressNow(this)
        }, 250L)
    }
}

private fun AppCompatActivity.dismissProgressNow(activity: AppCompatActivity) {
    val fragmentManager = supportFragmentManager
    // Does nothing when no tagged dialog is found or the dialog is no longer added.
    fragmentManager.findProgressDialog()?.let { progressDialog ->
        try {
            if (progressDialog.isAdded) {
                val dialogActivity = progressDialog.activity
                if (dialogActivity != null && !dialogActivity.isFinishing) {
                    progressDialog.dismiss()
                    // If a tagged dialog is still found right after dismiss, another delayed
                    // attempt is scheduled. The check then repeats every 250 ms until the lookup
                    // comes back empty or the activity is finishing.
                    if (activity.supportFragmentManager.findProgressDialog() != null) {
                        activity.dismissProgressDelayed()
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e(
                "AppCompatActivity",
                "Trying to dismiss progress dialog after onSaveInstanceState has been called"
            )
        }
    }
}

/**
 * Returns the first fragment that is both a ProgressDialogFragment and carries the tag, or null if
 * there is none.
 */
private fun FragmentManager.findProgressDialog(): ProgressDialogFragment? {
    this.fragments.forEach { fragment ->
        if (fragment is ProgressDialogFragment && fragment.tag == PROGRESS_DIALOG_TAG) {
            return fragment
        }
    }
    return null
}

fun Activity.makeSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLine: Int = 5,
    actionText: String? = null,
    listener: View.OnClickListener? = null
): Snackbar? {
    // The snackbar is anchored to the activity's content view. If that view is not found, nothing
    // is built and null is returned.
    val view = this.findViewById<View>(android.R.id.content)
    var snackbar: Snackbar? = null
    view?.let {
        snackbar = Snackbar.make(it, message, duration)
        // The safe cast means that if snackbar_text is missing or is not a TextView, the line
        // limit is skipped without error.
        val textView = snackbar?.view?.findViewById<View>(
            R.id.snackbar_text) as? TextView
        textView?.maxLines = maxLine
        // An action is only added when a listener is given; actionText may still be null.
        listener?.let { listenerSnackbar -> snackbar?.setAction(actionText, listenerSnackbar) }
    }
    return snackbar
}

fun Activity.isTablet(): Boolean {
    // The value comes from a boolean resource, so it follows whichever resource qualifiers match
    // the current configuration.
    return applicationContext.resources.getBoolean(R.bool.zsdk_isTablet)
}

private fun showProgressDialog(
    fragmentManager: FragmentManager,
    cancelable: Boolean,
    message: String?,
    dialogInterface: DialogInterface?
) {
    // A new dialog instance is built on every call, carrying the given cancelable flag, message
    // and listener.
    val dialog = ProgressDialogFragment(cancelable, message, dialogInterface)
    try {
        dialog.show(fragmentManager, PROGRESS_DIALOG_TAG)
    } catch (exception: IllegalStateException) {
        Log.e(
            "AppCompatActivity",
            "Trying to dismiss progress dialog after onSaveInstanceState has been called"
        )
    }
}

fun AppCompatActivity.showProgress(
    cancelable: Boolean = true,
    message: String? = null,
    dialogInterface: DialogInterface? = null
) {
    // There are three cases. An added dialog is removed and replaced by a new one carrying the new
    // arguments. A dialog that is found but not added is shown again with the arguments it was
    // built with. When no dialog exists, a new one is created.
    if (!this.isFinishing) {
        val fragmentManager = supportFragmentManager
        val dialog = fragmentManager.findProgressDialog()
        if (dialog != null) {
            if (dialog.isAdded) {
                try {
                    fragmentManager.beginTransaction().remove(dialog).commit()
                } catch (exception: IllegalStateException) {
                    Log.e(
                        "AppCompatActivity",
                        "Trying to replace progress dialog after onSaveInstanceState has been called"
                    )
                    // If the removal fails, the method returns early, so no second dialog is shown
                    // next to the old one.
                    return
                }
                showProgressDialog(fragmentManager, cancelable, message, dialogInterface)
            } else {
                dialog.show(fragmentManager, PROGRESS_DIALOG_TAG)
            }
        } else {
            showProgressDialog(fragmentManager, cancelable, message, dialogInterface)
        }
    }
}
