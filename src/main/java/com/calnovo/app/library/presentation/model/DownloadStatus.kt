/*
 * Plain constants without data; IssueItem parcels a status by its name, so renaming a constant
 * breaks valueOf on read.
 */
package com.calnovo.app.library.presentation.model

/**
 * Download state of a library issue as the library screen shows it.
 */
enum class DownloadStatus {
    NotDownloaded,
    RequestedByUser,
    Downloaded,
    InProgress,
    Processing,
    Paused,
    Completed,
    Completed2,
    JustDownloaded,
    Idle,
    Failed,
    Error,
    MetadataError
}
