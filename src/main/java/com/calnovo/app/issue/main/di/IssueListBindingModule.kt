/*
 * Hilt module in the activity component that wires the issue list and magazine profile. It binds
 * interfaces to their implementations and supplies the view contracts by casting the injected
 * Activity.
 */
package com.calnovo.app.issue.main.di

import android.app.Activity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import com.calnovo.app.issue.main.domain.interactor.SharingManager
import com.calnovo.app.issue.main.presentation.IssueListView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import app.sharing.SharingMenu

@Module
@InstallIn(ActivityComponent::class)
interface IssueListBindingModule {

    @Binds
    fun bindBaseIssueListInteractor(interactor: IssueListInteractor): IssueListUseCase

    /**
     * Injecting MagazineProfileView in this component yields a MagazineProfilePresenter.
     */
    @Binds
    fun bindMagazineProfilePresenter(presenter: MagazineProfilePresenter): MagazineProfileView

    companion object {

        /**
         * The cast throws ClassCastException at injection time if the activity does not implement
         * IssueListView.
         */
        @Provides
        fun provideIssueListContract(activity: Activity): IssueListView =
            activity as IssueListView

        /**
         * The cast throws ClassCastException at injection time if the activity does not implement
         * MagazineProfileHybridView.
         */
        @Provides
        fun provideMagazineProfileHybridView(activity: Activity): MagazineProfileHybridView =
            activity as MagazineProfileHybridView

        /**
         * Unscoped, so SharingManager is asked for the menu again on every injection.
         */
        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingManager): SharingMenu {
            return sharingRepositoryInteractor.getSharingRepository()
        }
    }
}
