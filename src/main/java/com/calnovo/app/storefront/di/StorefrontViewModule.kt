/*
 * Dagger module for the storefront screen: the Fragment in the graph is served as StorefrontView,
 * and StorefrontPresenter is bound wherever StorefrontContract is injected.
 */
package com.calnovo.app.storefront.di

import androidx.fragment.app.Fragment
import com.calnovo.app.storefront.presentation.contract.StorefrontContract
import com.calnovo.app.storefront.presentation.contract.StorefrontView
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Storefront view module
 *
 */
@Module
interface StorefrontViewModule {

    @Module
    companion object {

        @Provides
        fun provideView(fragment: Fragment): StorefrontView {
            // Hard cast, so the fragment must implement StorefrontView or resolution throws
            // ClassCastException.
            return fragment as StorefrontView
        }
    }

    @Binds
    fun bindViewActions(presenter: StorefrontPresenter): StorefrontContract
}
