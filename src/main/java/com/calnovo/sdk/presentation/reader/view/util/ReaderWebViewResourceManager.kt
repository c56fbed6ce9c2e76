/*
 * Turns selected reader text into system actions: copying it to the clipboard, a web search, a
 * share chooser, or handing it to the translate app, whose installation can be checked first. Each
 * action builds an intent or clip from the given text and starts it through the inherited
 * startActivity. The methods share no state, so they can be called in any order.
 */
package com.calnovo.sdk.presentation.reader.view.util

import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.calnovo.core.domain.ContextHelper
import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter

private const val TRANSLATE_PACKAGE_NAME = "com.google.android.apps.translate"

private val TAG = ReaderWebViewPresenter::class.simpleName

class ReaderWebViewResourceManager(activity: Activity) : ContextHelper(activity) {

  fun copyText(text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is the platform's own "Copy" string. The copied content is only the given text.
    val clip = ClipData.newPlainText(context.getString(android.R.string.copy), text)
    clipboard.setPrimaryClip(clip)
  }

  fun isTranslateAvailable(): Boolean {
    return isPackageInstalled(TRANSLATE_PACKAGE_NAME)
  }

  fun searchText(text: String) {
    Intent(Intent.ACTION_WEB_SEARCH).apply {
      putExtra(SearchManager.QUERY, text)
      // The search starts only if some activity can handle a web search. Otherwise the call does
      // nothing and reports nothing.
      if (resolveActivity(context.packageManager) != null) {
        startActivity(this)
      }
    }
  }

  fun shareText(text: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = "text/plain"
    // A null title lets the system chooser use its default heading.
    val chooser = Intent.createChooser(shareIntent, null)
    startActivity(chooser)
  }

  fun translateText(text: String) {
    // The candidates are tried in list order, and the first one that launches wins.
    val possibleIntentsToLaunch = listOf(
      "com.google.android.apps.translate.copydrop.CopyDropContextMenuActivity",
      "com.google.android.apps.translate.TranslateActivity"
    )

    val translateIntent = Intent()
    translateIntent.action = Intent.ACTION_SEND

    translateIntent.putExtra(Intent.EXTRA_TEXT, text)
    // The text goes both in the standard EXTRA_TEXT and under these package-specific keys, with
    // the output and suggestion keys left empty.
    translateIntent.putExtra("key_text_input", text)
    translateIntent.putExtra("key_text_output", "")
    translateIntent.putExtra("key_suggest_translation", "")
    translateIntent.putExtra("key_from_floating_window", true)

    // Try each known translate activity until one of them launches
    possibleIntentsToLaunch.forEach {
      try {
        translateIntent.component = ComponentName(TRANSLATE_PACKAGE_NAME, it)
        startActivity(translateIntent)
        // Returning here stops the loop, so a later candidate is not started as well.
        return
      } catch (activityNotFoundException: ActivityNotFoundException) {
        // The error is logged only when the last candidate fails. With two entries, a failure at
        // index 0 is skipped and a failure at index 1 (1 >= 1) is logged.
        if (possibleIntentsToLaunch.indexOf(it) >= possibleIntentsToLaunch.size - 1)
          Log.e(TAG, "Translation is not available")
      }
    }
  }
}
