// The way to a signed-in customer's library that the library and reader tests take: a customer made on
// the stand-in backend (which must be up), the app started, the sign-in form filled, Home on the Read tab.
package testing

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.library.presentation.view.adapter.LibraryAdapter
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

object LibraryRun {

    /** A customer who bought [products] signs in; Home opens on the Read tab once the library lists [expected]. */
    fun signedInLibrary(vararg products: Int, expected: List<Int>): Activity {
        BackendCustomer.create("ann@example.com", "secret1", *products)
        AppRun.bindService(DownloaderService::class.java)
        launch(Intent().setClassName(app, SplashActivity::class.java.name))
        nextStarted()
        signIn("ann@example.com", "secret1")
        AppRun.bindService(HomeRefreshService::class.java)
        AppRun.bindService(LibrarySyncService::class.java)
        // The service syncs as soon as it is created (here, before Home; on a phone, at app start):
        // Home is opened once that sync is done, as the app's Read tab finds it.
        val sync = AppRun.graph<LibrarySyncManager>("provideSyncLibraryServiceRepository\$app_releaseProvider")
        // idleUntil answers whether the condition came true, and a false answer fails the test
        // with this message.
        assertTrue("library not synced", idleUntil { sync.isLibrarySynced() })
        val home = launch(HomeNavigator.getCallingIntent(app, R.id.menu_read))
        // This result is not checked here. The assertion below reports both lists, and it runs
        // after the screenshot, so a screenshot is saved even when the list is wrong.
        idleUntil { issues(home) == expected }
        AppRun.screenshot(home.window.decorView, "library")
        assertEquals(expected, issues(home))
        return home
    }

    /** Fills the app's sign-in form as a user would. */
    fun signIn(email: String, password: String) {
        val auth = sendSignIn(email, password)
        // A finished authentication activity counts as a successful sign-in.
        assertTrue("not signed in", idleUntil { auth.isFinishing })
    }

    /** The app's sign-in form opened, filled and sent; answers its activity. */
    fun sendSignIn(email: String, password: String): Activity {
        val auth = launch(AuthenticationActivity.getCallingIntent(app, "library"))
        val root = auth.window.decorView
        // The password hint is checked first because it shows that the Compose form has been
        // composed; typing into it before then would find no field.
        assertTrue("no sign-in form", idleUntil { ComposeUi.texts(root).any { app.getString(R.string.authentication_password_hint) in it } })
        ComposeUi.type(root, app.getString(R.string.authentication_email_hint), email)
        ComposeUi.type(root, app.getString(R.string.authentication_password_hint), password)
        // Of the nodes whose text holds the button label, only the last one with a click action is
        // used, so a heading with the same words is skipped. The action is invoked directly rather
        // than by a touch.
        ComposeUi.nodes(root).last { ComposeUi.text(it).contains(app.getString(R.string.sign_in_button)) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return auth
    }

    /**
     * Picks the first library list that is shown; first throws NoSuchElementException when there
     * is none.
     */
    fun list(home: Activity): RecyclerView = AppRun.views<RecyclerView>(home.window.decorView).first { it.adapter is LibraryAdapter && it.isShown }

    /**
     * Collects the issue ids from every library adapter, shown or hidden, in adapter order. An
     * item that is not a LibraryDataItem throws ClassCastException.
     */
    fun issues(home: Activity): List<Int> = AppRun.views<RecyclerView>(home.window.decorView)
        .mapNotNull { it.adapter as? LibraryAdapter }.flatMap { a -> (0 until a.itemCount).map { (a.getItem(it) as LibraryDataItem).issueId } }

    /** Taps the issue's cover in the library list. */
    fun open(home: Activity, issueId: Int) {
        // The condition is never true, so this always waits for the whole period.
        idleUntil(3000) { false } // the user taps once the list has settled
        val rv = list(home)
        // An issue that is not listed gives -1. The lookup below then finds no holder and the !!
        // throws; it throws the same way for a row that is not laid out.
        val position = issues(home).indexOf(issueId)
        // The click goes to the row's clickable_area child, not to the row view itself.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.clickable_area)!!.performClick()
    }
}
