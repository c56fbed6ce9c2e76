/*
 * Parses the sign-in page's token response into an ExternalAuthResponseDto with Gson; console text
 * is parsed only if it contains access_token, and otherwise yields null.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.webkit.ConsoleMessage
import com.google.gson.Gson
import com.calnovo.services.model.response.ExternalAuthResponseDto

private const val SUCCESS_RESPONSE_KEY = "access_token"

fun ConsoleMessage.mapToExternalAuthResponse(): ExternalAuthResponseDto? {
  return if (message().contains(SUCCESS_RESPONSE_KEY)) {
    // Drops everything before the first brace, so "token: {...}" becomes "{...}".
    val jsonString = "{${message().substringAfter("{")}"
    jsonString.mapToExternalAuthResponse()
  } else null
}

fun String.mapToExternalAuthResponse(): ExternalAuthResponseDto? = Gson().fromJson(this, ExternalAuthResponseDto::class.java)
