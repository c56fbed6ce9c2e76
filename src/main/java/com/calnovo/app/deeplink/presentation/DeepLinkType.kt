/*
 * Plain Int constants rather than an enum, so codes compare directly with an Int field.
 */
package com.calnovo.app.deeplink.presentation

/**
 * The type codes DeepLinkRouter puts in a DeepLinkResponse, one per screen it can open.
 */
object DeepLinkType {
    /**
     * Values run from 1 to 20 without gaps or repeats, so each screen has a distinct code.
     */
    const val HOME = 1
    const val ISSUE_PROFILE = 2
    const val ISSUE_LIST = 3
    const val ISSUE_LIST_CATEGORY = 4
    const val LIBRARY = 5
    const val EXPLORE = 6
    const val EXPLORE_ARTICLE = 7
    const val PRODUCT_PAGE = 8
    const val SIGN_UP_EMAIL_PREFILLED = 9
    const val READER_TROUGH_LIBRARY = 10
    const val SIGN_UP = 11
    const val FH_SIGN_UP = 12
    const val ISSUE_LIST_CAMPAIGN = 13
    const val SUBSCRIPTION_PAGE = 14
    const val SEARCH = 15
    const val FH_SIGN_IN = 16
    const val MY_PREFERENCES = 17
    const val EXPLORE_ITEM_READER = 18
    const val LATEST_NEWS = 19
    const val OPEN_ID = 20
}
