/*
 * Callback contract that receives a Context and the shared article's data.
 */
package share

import android.content.Context

/**
 * Registered with the reader SDK; called when the user shares an article.
 */
interface ShareArticleListener {
    fun onSharingEmailOptionClicked(context: Context, shareArticleData: ShareArticleData)
}
