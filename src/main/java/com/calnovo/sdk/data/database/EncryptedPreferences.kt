/*
 * Declares storage for each issue's list of PDF passwords, read and written by issue id.
 */
package com.calnovo.sdk.data.database

/**
 * Secrets the reader keeps on the device, stored encrypted.
 */
interface EncryptedPreferences {
    fun getPdfPasswords(issueId: String): List<String>
    fun setPdfPasswords(issueId: String, passwords: List<String>)
}
