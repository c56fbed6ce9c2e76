/*
 * Ordinals run from NOT_DOWNLOADED at 0 to NOT_ALLOWED at 5; add new states last.
 */
package com.calnovo.sdk.domain.model

/**
 * An issue's download state; the database stores the ordinal, so the order must not change.
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    PAUSED,
    ERROR,
    NOT_ALLOWED,
}
