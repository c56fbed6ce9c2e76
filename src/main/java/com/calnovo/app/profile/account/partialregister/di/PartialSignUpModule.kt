/*
 * Wires the partial sign-up screen for Dagger: the view is taken from the hosting fragment, and
 * the presenter interface is bound to PartialSignUpPresenter.
 */
package com.calnovo.app.profile.account.partialregister.di

import androidx.fragment.app.Fragment
import com.calnovo.app.profile.account.partialregister.presentation.PartialSignUpPresenter
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpPresenter
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface PartialSignUpModule {

    @Module
    companion object {

        @Provides
        fun provideView(fragment: Fragment): PartialUserSignUpView {
            // This cast is unchecked, so a fragment that does not implement PartialUserSignUpView
            // fails with ClassCastException when the view is resolved.
            return fragment as PartialUserSignUpView
        }
    }

    @Binds
    fun bindPresenter(presenter: PartialSignUpPresenter): PartialUserSignUpPresenter
}
