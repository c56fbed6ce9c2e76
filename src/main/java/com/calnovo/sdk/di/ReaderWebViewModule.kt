/*
 * Supplies the reader web view's contract. It casts the injected View, builds a resource manager
 * from the Activity, and binds ReaderWebViewPresenter as the Presenter.
 */
package com.calnovo.sdk.di

import android.app.Activity
import android.view.View

import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ReaderWebViewModule {

    @Module
    companion object {

        /**
         * Casts to the concrete ReaderWebView, so only that view class can satisfy this binding.
         */
        @Provides
        fun provideView(view: View): ReaderWebViewContract.View = view as ReaderWebView

        /**
         * Unscoped, so each injection gets a new ReaderWebViewResourceManager.
         */
        @Provides
        fun provideReaderWebViewResourceManager(activity: Activity): ReaderWebViewResourceManager {
            return ReaderWebViewResourceManager(activity)
        }
    }

    /**
     * The presenter's own dependencies come from its injectable constructor.
     */
    @Binds
    abstract fun bindPresenter(presenter: ReaderWebViewPresenter): ReaderWebViewContract.Presenter
}
