/*
 * Shows an article from outside in the reader's web view, adding an author name and a share menu
 * action. The author comes from the launch intent on a first start or from the saved bundle after
 * recreation, and only then is the base class's checkRestoringState called. onSaveInstanceState
 * writes title, author, url and web view state back into the bundle. Share hands a ShareArticle
 * built from title, author and url to the listener held in the SDK preferences.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.view.MenuItem
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import share.ShareArticle
import share.ShareArticleListener

class ExternalArticleActivity : ReaderWebViewActivity() {

    private var authorName: String = ""

    override fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (intent.extras?.containsKey("EXTRA_AUTHOR") == true) {
                authorName = intent.extras?.getString("EXTRA_AUTHOR") ?: ""
            }
        } else {
            // The !! relies on onSaveInstanceState below having stored EXTRA_AUTHOR, which it
            // always writes as a non-null string.
            authorName = savedInstanceState.getString("EXTRA_AUTHOR")!!
        }
        super.checkRestoringState(savedInstanceState)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean = when {
        menuItem.itemId == R.id.item_menu_share -> {
            onClickMenuShare(); true
        }
        else -> super.onOptionsItemSelected(menuItem)
    }

    private fun onClickMenuShare() {
        val shareArticle = ShareArticle(
            title, "", "", 0, 0, 0, authorName, url
        )
        val shareActionListener: ShareArticleListener? = CalnovoPro.sdk().preferences.shareActionListener
        // With no listener configured, nothing happens, yet onOptionsItemSelected still returns
        // true, so the share tap counts as handled.
        shareActionListener?.onSharingEmailOptionClicked(this, shareArticle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EXTRA_TITLE", title)
        outState.putString("EXTRA_AUTHOR", authorName)
        outState.putString("EXTRA_URL", url)
        readerWebViewActivity.webview.saveState(outState)
    }
}
