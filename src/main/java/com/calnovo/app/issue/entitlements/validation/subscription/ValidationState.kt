package com.calnovo.app.issue.entitlements.validation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a state can be passed in a Bundle or kept in saved instance state.
 */
sealed class ValidationState : Parcelable {
    /**
     * The only state that grants access; it carries the bundle access type.
     */
    @Parcelize
    data class AccessState(val typeBundle: BundleAccessType) : ValidationState()

    @Parcelize
    object ClassicState : ValidationState()

    @Parcelize
    object ValidatingState : ValidationState()

    @Parcelize
    object UnlicensedState : ValidationState()

    @Parcelize
    object UnknownState : ValidationState()

    /**
     * A time-based subscription offer; the options list shows its term and period for it.
     */
    @Parcelize
    object TimeBasedState : ValidationState()
}
