/*
 * Abstract LinearLayout that shows a single sign-in button and hands its taps to an
 * AuthLoginListener. A subclass sets buttonTextResId and then calls customize, which stores the
 * listener, inflates the layout into this view and sets the label. Both the binding and
 * changeBackgroundStyle depend on customize having run first. A tap reports paramSourceScreen
 * through trackEvent and then calls onAuthLoginClicked.
 */
package com.calnovo.app.profile.account.base.presentation.customview

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui.binding.ViewAuthButtonBinding
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.view.ViewTypeProvider
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener

abstract class AuthButtonView(
    context: Context,
    protected val paramSourceScreen: String
) : LinearLayout(context), ViewTypeProvider {

    private lateinit var viewBinding: ViewAuthButtonBinding
    /**
     * Until customize inflates the layout, reading this getter throws
     * UninitializedPropertyAccessException, because viewBinding is lateinit.
     */
    private val binding: ViewAuthButtonBinding get() = viewBinding

    protected var authButtonAction: AuthLoginListener? = null

    /**
     * This is read only once, inside customize, so changing it after that call does not update the
     * button text.
     */
    @StringRes
    protected var buttonTextResId: Int = R.string.sign_in_button

    protected open fun customize(
        context: Context,
        authButtonAction: AuthLoginListener?
    ) {
        this.authButtonAction = authButtonAction
        viewBinding = ViewAuthButtonBinding
            .inflate(LayoutInflater.from(context), this, true)
        binding.button.text = context.getString(buttonTextResId)
        // The click first records the event and then runs the action; a null listener turns the
        // click into a no-op.
        binding.button.setOnClickListener {
            this.authButtonAction?.trackEvent(paramSourceScreen)
            this.authButtonAction?.onAuthLoginClicked()
        }
    }

    /**
     * True selects primaryColor from the app resources and false selects secondaryColor from the
     * SDK resources; this only recolours the button's background.
     */
    fun changeBackgroundStyle(isPrimary: Boolean) {
        if (isPrimary) {
            binding.button.also {
                it.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.primaryColor)
                )
            }
        } else {
            binding.button.also {
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.calnovo.sdk.R.color.secondaryColor
                    )
                )
            }
        }
    }

    abstract override val viewType: Int
}
