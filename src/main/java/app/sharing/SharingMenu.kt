package app.sharing

import app.sharing.listener.ShareArticleListener
import app.sharing.listener.SharingListener

/**
 * Share menu that offers link and email options and reports to one SharingListener.
 */
interface SharingMenu {
    fun getLinkOptions(): ShareArticleListener
    fun getEmailOptions(): ShareArticleListener
    fun setSharingListener(sharingListener: SharingListener)
    fun clear()
}
