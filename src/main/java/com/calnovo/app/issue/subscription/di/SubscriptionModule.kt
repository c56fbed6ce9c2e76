/*
 * Wires up the subscription-modes dialog. It binds the presenter implementation to its contract,
 * casts the hosting fragment to the view and takes the sharing menu from the sharing manager.
 */
package com.calnovo.app.issue.subscription.di

import androidx.fragment.app.Fragment
import app.sharing.SharingMenu
import com.calnovo.app.issue.main.domain.interactor.SharingManager
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogPresenter
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenterContract
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesView

interface SubscriptionModule {

    fun bindPresenter(presenter: SubscriptionModesDialogPresenter): SubscriptionModesPresenterContract

    companion object {

        /**
         * The unchecked cast throws ClassCastException unless the fragment implements
         * SubscriptionModesView.
         */
        fun provideView(fragment: Fragment) = fragment as SubscriptionModesView

        fun provideSharingRepository(
            sharingRepositoryInteractor: SharingManager
        ): SharingMenu = sharingRepositoryInteractor.getSharingRepository()
    }
}
