/*
 * Dagger module that binds the article tab and page presenters to their interfaces and exposes the
 * host fragment as the matching view interfaces, so each presenter can receive its view by
 * injection.
 */
package com.calnovo.app.article.di

import androidx.fragment.app.Fragment
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
import com.calnovo.app.article.presentation.presenter.ArticlesTabsPresenter
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.ArticlesView
import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter
import com.calnovo.app.article.presentation.view.ExploreView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ArticleBindings {

	@Binds
	fun bindPresenter(presenter: ArticlesTabsPresenter): ArticlesPresenter

	@Binds
	fun bindPagePresenter(presenter: ArticlesPagePresenter): ExploreArticlesPresenter

	@Module
	companion object {

		/**
		 * Unchecked cast: the fragment in the graph must implement the view interface, or a
		 * ClassCastException is thrown when the view is provided.
		 */
		@Provides
		fun provideView(fragment: Fragment): ArticlesView = fragment as ArticlesView

		@Provides
		fun providePageView(fragment: Fragment): ExploreView = fragment as ExploreView
	}
}
