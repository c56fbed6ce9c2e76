/*
 * Shows and hides an error-state layout for the screens built on it. showErrorViewWith caches the
 * layout's child views, fills in the title, optional message, image and button, and wires the
 * click; the network and unexpected variants pass fixed resources to it. The cached views are
 * reused by later calls and by hideErrorView, and the presenter is released in onDestroy.
 */
package com.calnovo.app.base.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.presenter.Presenter

/**
 * Base activity that can show an error state view with a title, an optional message,
 * an image and an action button.
 */
abstract class ErrorViewActivity : BaseActivity() {

    /**
     * Cached from the last layout passed with a parent; it stays null until then, which makes
     * hideErrorView do nothing.
     */
    private var errorView: View? = null
    private var errorViewButton: Button? = null
    private var errorViewImage: ImageView? = null
    private var errorViewTitle: TextView? = null
    private var errorViewMessage: TextView? = null

    /**
     * Null for screens without a presenter; onDestroy forwards only to a non-null one.
     */
    protected abstract val presenter: Presenter?

    public override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter?.onDestroy()
        }
    }

    protected fun showErrorViewWith(
        @StringRes title: Int,
        @StringRes message: Int?,
        @StringRes buttonText: Int?,
        @DrawableRes drawId: Int,
        layout: ConstraintLayout?,
        onClickListener: View.OnClickListener,
    ) {
        if (layout != null) {
            // Views are re-cached only when the layout is attached to a parent; a detached layout
            // is still shown, but the content goes to the views cached by an earlier call, if any.
            if (layout.parent != null) {
                errorView = layout
                errorViewButton = layout.findViewById(R.id.empty_state_view_cta_b)
                errorViewImage = layout.findViewById(R.id.empty_state_view_image_iv)
                errorViewTitle = layout.findViewById(R.id.empty_state_view_title_tv)
                errorViewMessage = layout.findViewById(R.id.empty_state_view_message_tv)
            }
            layout.show()
        }

        // Content is set only when title, image and button were all found; a layout missing any of
        // them is shown unchanged.
        errorViewTitle?.let {
            errorViewImage?.let {
                errorViewButton?.let {
                    errorViewTitle?.setText(title)

                    // A null message hides the message view, so a message from an earlier call
                    // does not stay visible.
                    message?.let { resMessage ->
                        errorViewMessage?.setText(resMessage)
                        errorViewMessage?.show()
                    } ?: errorViewMessage?.hide()

                    errorViewImage?.setImageResource(drawId)

                    // With no button text the button keeps whatever text it already had, which is
                    // the case for both preset variants below.
                    if (buttonText != null) {
                        errorViewButton?.setText(buttonText)
                    }
                    errorViewButton?.setOnClickListener(onClickListener)
                }
            }
        }
    }

    protected fun showNetworkErrorView(
        layout: ConstraintLayout?,
        onClickListener: View.OnClickListener,
    ) {
        // The network variant shows a title and message with the no-connection image and leaves
        // the button text as it is.
        showErrorViewWith(
            R.string.generic_network_error_title,
            R.string.generic_network_error_message,
            null,
            R.drawable.empty_state_no_connection,
            layout,
            onClickListener,
        )
    }

    protected fun showUnexpectedErrorView(
        layout: ConstraintLayout?,
        onClickListener: View.OnClickListener,
    ) {
        // The unexpected variant passes no message, so only the title shows and the message view
        // is hidden.
        showErrorViewWith(
            R.string.generic_error_title,
            null,
            null,
            R.drawable.empty_state_error_generic,
            layout,
            onClickListener,
        )
    }

    protected fun hideErrorView() {
        // GONE means the error layout takes no space; it becomes visible again only through
        // showErrorViewWith.
        if (errorView != null) {
            errorView?.visibility = View.GONE
        }
    }
}
