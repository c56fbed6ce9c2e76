/*
 * Keeps each issue's PDF password list in an encrypted preferences file as a JSON array string.
 * The key is a fixed prefix plus the issue id. The encrypted store and its AES-256 master key are
 * created lazily on first use, so constructing the class touches no storage.
 */
package com.calnovo.sdk.data.database

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.json.JSONArray

private const val FILE_NAME = "calnovo_sdk_encrypted_prefs"
/**
 * The issue id is appended to this prefix, so issue "42" is stored under pdf_passwords_42 and no
 * two issues share a key.
 */
private const val KEY_PDF_PASSWORDS = "pdf_passwords_"

/**
 * Keeps each issue's PDF passwords, as a JSON array, in EncryptedSharedPreferences.
 */
class EncryptedPreferencesImpl(application: Application) : EncryptedPreferences {

    private val preferences: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(application)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            application,
            FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun getPdfPasswords(issueId: String): List<String> {
        // A missing key gives an empty list instead of an error.
        val stored = preferences.getString(KEY_PDF_PASSWORDS + issueId, null) ?: return emptyList()
        val array = JSONArray(stored)
        return (0 until array.length()).map { array.getString(it) }
    }

    override fun setPdfPasswords(issueId: String, passwords: List<String>) {
        // Replaces the whole list for the issue. An empty list is stored as "[]" and reads back as
        // empty. apply queues the write rather than waiting for it.
        preferences.edit()
            .putString(KEY_PDF_PASSWORDS + issueId, JSONArray(passwords).toString())
            .apply()
    }
}
