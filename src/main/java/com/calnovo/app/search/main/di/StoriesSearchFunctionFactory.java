/*
 * Turns a SearchResultsInteractor into the function reference used for Story searches, by
 * delegating to SearchStoriesModule.provideSearchFunction and rejecting a null return.
 */
package com.calnovo.app.search.main.di;

import com.calnovo.app.search.main.domain.SearchResultsInteractor;

import java.util.List;

import javax.inject.Provider;

import kotlin.reflect.KFunction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.storefront.domain.model.Story;

public final class StoriesSearchFunctionFactory implements Factory<KFunction<List<Story>>> {

    private final Provider<SearchResultsInteractor> interactorProvider;

    public StoriesSearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static StoriesSearchFunctionFactory create(
            Provider<SearchResultsInteractor> interactorProvider) {
        return new StoriesSearchFunctionFactory(interactorProvider);
    }

    /**
     * The returned KFunction is whatever the module chooses; this method adds only the non-null
     * check on top of it.
     */
    public static KFunction<List<Story>> provideSearchFunction(SearchResultsInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(SearchStoriesModule.Companion.provideSearchFunction(interactor));
    }

    @Override
    public KFunction<List<Story>> get() {
        // Fetches the interactor on each call, so each get asks the module for a function built
        // from the interactor current at that time.
        return provideSearchFunction(interactorProvider.get());
    }
}
