/*
 * Names the storefront list codes and maps each code to the title shown for it.
 */
@file:JvmName("StorefrontListCodes")

package com.calnovo.app.storefront.presentation.viewmodel

const val MOST_POPULAR_COMPACT_LIST_CODE = "storefront_list_01"
const val FEATURED_COMPACT_LIST_CODE = "storefront_list_02"
const val DEALS_COMPACT_LIST_CODE = "storefront_list_03"
const val NEWS_WEEKLIES_COMPACT_LIST_CODE = "storefront_list_04"
const val NEW_ARRIVALS_COMPACT_LIST_CODE = "storefront_list_05"
const val RECOMMENDATIONS_COMPACT_LIST_CODE = "storefront_list_09"
const val FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE = "followed_publications"
const val DEFAULT_EXPLORE_COMPACT_LIST_CODE = "storefront_list_08"

/**
 * A listed code gets its own name, so storefront_list_03 gives Deals. Any other code, including
 * DEFAULT_EXPLORE_COMPACT_LIST_CODE, falls through to Explore.
 */
fun String.translateToName() = when (this) {
    MOST_POPULAR_COMPACT_LIST_CODE -> "Most Popular"
    FEATURED_COMPACT_LIST_CODE -> "Featured"
    DEALS_COMPACT_LIST_CODE -> "Deals"
    NEWS_WEEKLIES_COMPACT_LIST_CODE -> "News Weeklies"
    NEW_ARRIVALS_COMPACT_LIST_CODE -> "New Arrivals"
    RECOMMENDATIONS_COMPACT_LIST_CODE -> "Recommended"
    FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE -> "Favorites"
    else -> "Explore"
}
