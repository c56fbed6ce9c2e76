/*
 * Offer kinds an AccessState carries: buy, renew or free trial.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

enum class BundleAccessType {
    Buy, Renew, FreeTrial
}
