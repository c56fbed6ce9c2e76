/*
 * Short names for progress dialogs, snackbars and a few window helpers. Each one forwards to
 * showProgress, dismissProgressDelayed, makeSnackbar, makeFragmentSnackbar, findActivity,
 * setStatusBarColor2 or isTablet. Every hide or dismiss variant ends in the same
 * dismissProgressDelayed, and every show variant ends in showProgress. The fragment forms go
 * through the host activity.
 */
package com.calnovo.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Not cancelable unless the caller asks; showActivityLoading and the blocking forms always pass
 * false.
 */
fun AppCompatActivity.showLoading(cancelable: Boolean = false) = showProgress(cancelable)

fun AppCompatActivity.hideLoading() = dismissProgressDelayed()

fun AppCompatActivity.hideProgress() = dismissProgressDelayed()

fun AppCompatActivity.showLoadingDialog(cancelable: Boolean = false, message: String? = null) =
    showProgress(cancelable, message)

fun AppCompatActivity.hideLoadingDialog() = dismissProgressDelayed()

fun AppCompatActivity.dismissLoadingDialog() = dismissProgressDelayed()

/**
 * Does nothing while the fragment is detached or when the host is not an AppCompatActivity,
 * because the as? cast then yields null.
 */
fun Fragment.showLoadingDialog(cancelable: Boolean = false, message: String? = null) {
    (activity as? AppCompatActivity)?.showProgress(cancelable, message)
}

/**
 * Follows the same null rule as showLoadingDialog, so a hide after the fragment has detached has
 * no effect.
 */
fun Fragment.hideLoadingDialog() {
    (activity as? AppCompatActivity)?.dismissProgressDelayed()
}

fun AppCompatActivity.showBlockingDialog(cancelable: Boolean = false) = showProgress(cancelable)

fun AppCompatActivity.hideBlockingDialog() = dismissProgressDelayed()

fun showBlockingProgressDialog(activity: AppCompatActivity) = activity.showProgress(false)

fun hideBlockingProgressDialog(activity: AppCompatActivity) = activity.dismissProgressDelayed()

fun AppCompatActivity.showActivityLoading() = showProgress(false)

fun AppCompatActivity.hideActivityLoading() = dismissProgressDelayed()

fun Activity.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar? =
    makeSnackbar(message, duration)

fun Fragment.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar? =
    makeFragmentSnackbar(message, duration)

fun Activity.showActivitySnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar? =
    makeSnackbar(message, duration)

fun Activity.createSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar? =
    makeSnackbar(message, duration)

/**
 * Returns null when findActivity finds no activity for this context.
 */
fun createSnackbar(
    context: Context,
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: String? = null,
    onActionClick: View.OnClickListener? = null
): Snackbar? = context.findActivity()?.makeSnackbar(message, duration, actionText = actionText, listener = onActionClick)

fun createSnackbar(
    fragment: Fragment,
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: String? = null,
    actionListener: View.OnClickListener? = null
): Snackbar? = fragment.makeFragmentSnackbar(message, duration, actionText = actionText, listener = actionListener)

fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = activity.setStatusBarColor2(color)

fun Context.getActivity(): Activity? = findActivity()

fun Activity.isTabletLayout(): Boolean = isTablet()

fun Activity.hideKeyboard() {
    // With nothing focused there is no window token to close the keyboard from, so it returns
    // early; the flags value 0 asks for no special hiding.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
