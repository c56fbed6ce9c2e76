/*
 * Creates the fragment and stores both ids as ints in its arguments bundle, which the system keeps
 * when it recreates the fragment, unlike constructor parameters.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle

/**
 * The closing page of an issue; ThankYouForReadingFragment reads the ids back from
 * "ARG_PUBLICATION_ID" and "ARG_ISSUE_ID".
 */
fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int) =
    ThankYouForReadingFragment().apply {
        arguments = Bundle().apply {
            putInt("ARG_PUBLICATION_ID", publicationId)
            putInt("ARG_ISSUE_ID", issueId)
        }
    }
