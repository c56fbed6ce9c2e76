/*
 * Opens a URL by building DeepLinkActivity's calling intent with the application context and
 * handing that intent to the navigation dispatcher to start.
 */
package app.navigation3

import android.app.Application
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import javax.inject.Inject

class DeeplinkNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {
    /**
     * The URL is passed through unchanged to the intent builder.
     */
    fun openDeeplink(url: String) {
        val intent = DeepLinkActivity.getCallingIntent(application, url)
        dispatcher.startActivity(intent)
    }
}
