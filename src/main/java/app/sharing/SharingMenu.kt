/*
 * Sharing menu contract: link and email share listeners, a settable SharingListener, and clear().
 */
package app.sharing

import share.ShareArticleListener
import share.SharingListener

interface SharingMenu {
    val linkOptions: ShareArticleListener
    val emailOptions: ShareArticleListener
    fun setSharingListener(sharingListener: SharingListener)
    fun clear()
}
