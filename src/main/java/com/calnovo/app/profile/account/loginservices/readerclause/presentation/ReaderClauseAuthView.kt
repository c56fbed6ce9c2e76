/*
 * Shows a reader clause label built from the string resources set below. A click opens the
 * configured reader clause sign-in URL through the injected presenter, and trackEvent sends the
 * sign-up click event tagged with the source screen.
 */
package com.calnovo.app.profile.account.loginservices.readerclause.presentation

import android.content.Context
import com.calnovo.sdk.R
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener
import javax.inject.Inject

class ReaderClauseAuthView(
        context: Context,
        paramSourceScreen: String
) : ReaderClauseSignUpLabelBase(context, paramSourceScreen), AuthActionLabelListener {

    init {
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = com.ten.stereophilemag.R.string.sign_up_button
        // Both resource ids are set before customize runs, and this view is passed in as the
        // listener for action clicks.
        customize(context, this)
    }

    /**
     * Must be injected before any click or tracking call, since reading an uninitialized lateinit
     * property throws.
     */
    @Inject
    lateinit var presenter: ReaderClausePresenter

    // View type id of the reader clause label
    override val viewType: Int = 14

    override fun onAuthActionLabelClicked() {
        presenter.signInReaderClause()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(com.ten.stereophilemag.R.string.an_click_reader_clause_sign_up, paramSourceScreen)
    }
}
