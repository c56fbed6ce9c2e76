/*
 * Maintains one dynamic launcher shortcut that reopens the last read issue through a reader deep
 * link. setLastReadIssue first removes any shortcut with the fixed id. It then builds a new
 * shortcut whose intent opens the reader URL and whose activity is the splash screen. Removal
 * rereads the app's dynamic shortcuts, clears them all and adds back the rest.
 */
package shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ten.stereophilemag.R
import com.calnovo.app.splash.presentation.activity.SplashActivity

class LastReadIssueShortcutManager(private val context: Context) : LastReadIssueShortcuts {
    override fun clearLastReadIssue() {
        clearShortcutById("scLastReadIssue")
    }

    /**
     * Removing the old entry first means only the newest issue is ever offered.
     */
    override fun setLastReadIssue(publicationId: Int, issueId: Int) {
        // removing previous issue-shortcut
        clearLastReadIssue()

        val carList = mutableListOf<ShortcutInfoCompat>()
        val deepScheme = "${context.getString(R.string.deeplink_scheme)}"
        // The scheme is used both as the URL scheme and as the host prefix, followed by
        // .com/reader, with both ids as query parameters.
        val deepLink = "${deepScheme}://$deepScheme.com/reader" +
            "?publicationId=$publicationId&issueId=$issueId"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        ShortcutInfoCompat.Builder(context, "scLastReadIssue")
            .setShortLabel(context.getString(R.string.shortcut_read_last_magazine))
            .setIcon(IconCompat.createWithResource(context, R.drawable.read_last_issue))
            .setActivity(ComponentName(context, SplashActivity::class.java))
            .setIntent(intent)
            .build().let {
                carList.add(it)
            }
        ShortcutManagerCompat.addDynamicShortcuts(context, carList)
    }

    private fun clearShortcutById(id: String) {
        // Only this app's dynamic shortcuts are rebuilt; every one except the given id is added
        // back.
        val carList = ShortcutManagerCompat.getDynamicShortcuts(context)
        val updatedList = carList.filter { it.id != id }
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        ShortcutManagerCompat.addDynamicShortcuts(context, updatedList)
    }
}
