/*
 * Opens the item list for one publication on a chosen library tab, building the intent from the
 * application context and handing it to the shared navigation dispatcher.
 */
package library.navigation

import android.app.Application
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import javax.inject.Inject

class LibraryNavigator @Inject
constructor(private val application: Application, private val dispatcher: NavigationDispatcher) :
    NavigationFacade(dispatcher) {

    fun navigateToPublicationLibraryItems(publicationId: Int, publicationTitle: String, tabId: LibraryTabId) {
        val callingIntent = PublicationLibraryItemsActivity
            .getCallingIntent(application, publicationId, publicationTitle, tabId)
        // Starting through the dispatcher rather than the application context lets a result come
        // back; 1004 is the code passed with the intent.
        dispatcher.startActivityForResult(callingIntent, 1004)
    }
}
