/*
 * Holds only a static setter, which is called with the fragment and the presenter to store.
 */
package com.calnovo.app.base.presentation.fragment;

import com.calnovo.app.base.presentation.viewmodel.ForbiddenDownloadDialogPresenter;

/**
 * Fills the injected presenter of a ForbiddenDownloadDialogFragment.
 */
public final class ForbiddenDownloadDialogFragment_MembersInjector {

    private ForbiddenDownloadDialogFragment_MembersInjector() {
    }

    public static void injectPresenter(ForbiddenDownloadDialogFragment instance,
            ForbiddenDownloadDialogPresenter presenter) {
        // This is a direct field write, so presenter cannot be private in the fragment.
        instance.presenter = presenter;
    }
}
