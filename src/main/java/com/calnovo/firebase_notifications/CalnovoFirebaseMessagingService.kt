/*
 * Handles push messaging events: each incoming message is passed unchanged to the imported push
 * manager, and each new registration token is stored under a fixed key in a private shared
 * preferences file.
 */
package com.calnovo.firebase_notifications

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.res.drawable.LocalyticsPushManager

class CalnovoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LocalyticsPushManager.handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new token overwrites the one stored before; the edit block with default arguments
        // applies the change asynchronously rather than committing it.
        saveToken(token)
    }

    private fun saveToken(token: String) {
        val preferences: SharedPreferences = getSharedPreferences(PREFS_KEY, MODE_PRIVATE)

        preferences.edit {
            putString(FIREBASE_MESSAGING_TOKEN, token)
        }
    }

    companion object {
        private const val FIREBASE_MESSAGING_TOKEN = "FIREBASE_MESSAGING_TOKEN"
        private const val PREFS_KEY = "calnovo_sdk_prefs"
    }
}
