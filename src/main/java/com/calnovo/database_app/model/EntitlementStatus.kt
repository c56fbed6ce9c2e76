/*
 * Ordinals follow declaration order, so reordering these entries changes what stored rows mean.
 */
package com.calnovo.database_app.model

/**
 * Entitlement states of a library issue; the database stores the ordinal, so an issue without an
 * entitlement (stored as 0) counts as active.
 */
enum class EntitlementStatus {
    ACTIVE,
    REVOKED,
    ARCHIVED
}
