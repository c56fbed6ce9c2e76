/*
 * Stored ordinals run UNPUBLISHED 0, PUBLISHED 1 and ARCHIVED 2, in declaration order.
 */
package com.calnovo.database_app.model

/**
 * Publication states of a library issue; the database stores the ordinal.
 */
enum class LibraryIssueStatus {
    UNPUBLISHED,
    PUBLISHED,
    ARCHIVED
}
