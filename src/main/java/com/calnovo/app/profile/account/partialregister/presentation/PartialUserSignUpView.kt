/*
 * Declares what the partial sign-up screen offers beyond loading and error display: showing or
 * hiding extra auth options, giving its source screen, routing to sign-in or a prefilled sign-up,
 * and an unregistered-data message.
 */
package com.calnovo.app.profile.account.partialregister.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface PartialUserSignUpView : LoadingView, ErrorView {
    fun addExtraAuthOptions(extraAuthOptions: List<Int>)
    fun getSourceScreen(): String
    fun goToSignIn(email: String)
    fun goToSignUpWithPrefilledAccountId(accountId: String)
    fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String)
    fun goToSignUpWithPrefilledEmail(email: String)
    fun hideExtraAuthOptions()
    fun showUnregisteredInfoMessage()
}
