/*
 * Turns a SearchResultsInteractor into the function reference used for Issue searches, by
 * delegating to SearchPublicationsModule.provideSearchFunction and rejecting a null return.
 */
package com.calnovo.app.search.main.di;

import app.issue.model.Issue;

import com.calnovo.app.search.main.domain.SearchResultsInteractor;

import java.util.List;

import javax.inject.Provider;

import kotlin.reflect.KFunction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicationsSearchFunctionFactory implements Factory<KFunction<List<Issue>>> {

    private final Provider<SearchResultsInteractor> interactorProvider;

    public PublicationsSearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static PublicationsSearchFunctionFactory create(
            Provider<SearchResultsInteractor> interactorProvider) {
        return new PublicationsSearchFunctionFactory(interactorProvider);
    }

    /**
     * The returned KFunction is whatever the module chooses; this method adds only the non-null
     * check on top of it.
     */
    public static KFunction<List<Issue>> provideSearchFunction(SearchResultsInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(
                SearchPublicationsModule.Companion.provideSearchFunction(interactor));
    }

    @Override
    public KFunction<List<Issue>> get() {
        // Fetches the interactor on each call, so each get asks the module for a function built
        // from the interactor current at that time.
        return provideSearchFunction(interactorProvider.get());
    }
}
