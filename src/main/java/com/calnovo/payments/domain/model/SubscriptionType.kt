/*
 * Lists subscription types with integer codes and maps a raw code back to its type.
 */
package com.calnovo.payments.domain.model

/**
 * Represents the existing subscription types.
 */
enum class SubscriptionType(val value: Int) {

    UNKNOWN(0),
    CLASSIC_SUBSCRIPTION(2),
    TIME_SUBSCRIPTION(3),
    BUNDLE_SUBSCRIPTION(4);

    companion object {
        /**
         * Any code other than 2, 3 or 4, including 0 and negatives, gives UNKNOWN.
         */
        fun fromValue(value: Int): SubscriptionType {
            return when (value) {
                2 -> CLASSIC_SUBSCRIPTION
                3 -> TIME_SUBSCRIPTION
                4 -> BUNDLE_SUBSCRIPTION
                else -> UNKNOWN
            }
        }
    }
}
