/*
 * Creates a PartialUserSignUpFragment and puts the given source screen in its arguments Bundle.
 */
package com.calnovo.app.profile.account.partialregister.presentation

import android.os.Bundle

/**
 * Bundle key under which the factory stores the source screen string.
 */
const val PARTIAL_SIGN_UP_SOURCESCREEN = "PARTIAL_SIGN_UP_SOURCESCREEN"

fun newInstanceOfPartialSignUpFragment(
    sourceScreen: String
): PartialUserSignUpFragment {
    val args = Bundle().apply {
        putString(PARTIAL_SIGN_UP_SOURCESCREEN, sourceScreen)
    }
    return PartialUserSignUpFragment().apply {
        arguments = args
    }
}
