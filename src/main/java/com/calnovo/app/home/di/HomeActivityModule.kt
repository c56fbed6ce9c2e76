/*
 * Dagger module for the home activity: it supplies HomePresenter wherever HomeView is needed, and
 * it supplies the activity as HomeNavigator.
 */
package com.calnovo.app.home.di

import android.app.Activity
import com.calnovo.app.home.presentation.presenter.HomePresenter
import com.calnovo.app.home.presentation.view.activity.HomeNavigator
import com.calnovo.app.home.presentation.view.activity.HomeView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface HomeActivityModule {
	@Binds
	fun bindPresenter(homePresenter: HomePresenter): HomeView

	@Module
	companion object {
		/**
		 * Kotlin's as cast throws ClassCastException if the injected Activity does not implement
		 * HomeNavigator.
		 */
		@Provides
		fun provideView(activity: Activity) = activity as HomeNavigator
	}
}
