/*
 * Parcelable record of metered-paywall state: free articles left against a maximum, an access
 * flag, period settings and optional call-to-action text.
 */
package com.calnovo.sdk.article.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeteredPaywallEntity(
    var freeArticlesLeft: Int,
    var maxNumberFreeArticles: Int,
    var nextRotation: String,
    var hasAccess: Boolean,
    val periodUnit: String,
    val periodValue: Int,
    var issueName: String,
    var actionCtaText: String?
) : Parcelable
