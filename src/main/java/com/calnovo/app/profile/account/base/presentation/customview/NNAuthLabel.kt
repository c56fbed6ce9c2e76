/*
 * Abstract LinearLayout that shows one line of text made of a title followed by an action phrase.
 * The action part is turned into a clickable link that reports to an AuthActionLabelListener. A
 * subclass sets labelTitleResId and labelActionResId and then calls customize. That call inflates
 * the layout, forces full-width, wrap-height layout params, builds the text and attaches the link.
 */
package com.calnovo.app.profile.account.base.presentation.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.ui.binding.ViewAuthLabelBinding
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.view.ViewTypeProvider
import com.calnovo.core.presentation.extension.makeClickableLink
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener

abstract class NNAuthLabel(
    context: Context,
    protected val paramSourceScreen: String
) : LinearLayout(context), ViewTypeProvider {

    private lateinit var viewBinding: ViewAuthLabelBinding
    private val binding: ViewAuthLabelBinding get() = viewBinding

    private var authLabelAction: AuthActionLabelListener? = null

    @StringRes
    protected var labelTitleResId: Int = R.string.sign_up_title

    @StringRes
    protected var labelActionResId: Int = R.string.sign_up_button

    protected open fun customize(
        context: Context,
        authLabelAction: AuthActionLabelListener?
    ) {
        this.authLabelAction = authLabelAction
        viewBinding = ViewAuthLabelBinding
            .inflate(LayoutInflater.from(context), this, true)

        // This replaces any layout params already set on the view with full width and wrapped
        // height.
        layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val contentText = context.getString(labelTitleResId)
        val buttonText = context.getString(labelActionResId)
        // The two strings are joined with one space, so a title "A" and an action "B" give the
        // text "A B".
        binding.authLabelTitle.text = "$contentText $buttonText"
        createLink(authLabelAction)
    }

    /**
     * This resolves the same labelActionResId as customize, so the string handed to
     * makeClickableLink matches the phrase appended to the label.
     */
    private fun createLink(authLabelAction: AuthActionLabelListener?) {
        val buttonText = context.getString(labelActionResId)
        val textView = binding.authLabelTitle

        // The handler uses the listener passed in as an argument, not the stored field; it tracks
        // the event before calling onAuthActionLabelClicked.
        textView.makeClickableLink(buttonText) {
            authLabelAction?.trackEvent(paramSourceScreen)
            authLabelAction?.onAuthActionLabelClicked()
        }
    }

    abstract override val viewType: Int
}
