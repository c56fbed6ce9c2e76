package com.calnovo.app.base.presentation.fragment;

/**
 * Represents the component used to inject things into the ForbiddenDownloadDialogFragment.
 */
public interface ForbiddenDownloadDialogComponent {
    /**
     * Called once per fragment instance by BaseHiltFragment.
     */
    void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment fragment);
}
