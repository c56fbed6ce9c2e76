/*
 * Enumerates the places in the app a share can start from.
 */
package com.calnovo.sharing.model

enum class SharingOrigin {
    TOC,
    SEARCH,
    EXPLORE,
    OTHER
}
