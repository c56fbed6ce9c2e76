// Steps the account and profile tests share: the app started from its launcher up to Home, and an
// activity's result handed back to the one that started it.
package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.home.presentation.view.CalnovoBottomNavigationView
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import testing.AppRun.app
import testing.ComposeUi.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

object AccountRun {

    /** Launcher, onboarding, then Home on the given tab (the stand-in backend must be up). */
    fun home(tab: Int = R.id.menu_account): Activity {
        // Started by explicit class name, as the launcher does; the splash then starts onboarding.
        launch(Intent().setClassName(app, SplashActivity::class.java.name))
        val onboarding = launch(nextStarted())
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
        // Uses ComposeUi.idleUntil, which moves the clock a frame on each turn, until onboarding's
        // pager has pages; the next line jumps to the last page before start is pressed.
        idleUntil { (pager.adapter?.count ?: 0) > 0 }
        pager.currentItem = pager.adapter!!.count - 1
        onboarding.findViewById<View>(R.id.btn_start).performClick()
        // Registered before Home is launched, so Home's bind to this service gets a binder.
        AppRun.bindService(HomeRefreshService::class.java)
        return launch(nextStarted()).also {
            AppRun.views<CalnovoBottomNavigationView>(it.window.decorView).single().selectTabByMenuId(tab)
            // A condition that never holds just runs one second of frames so the selected tab can
            // load; the false result is ignored.
            idleUntil(1000) { false }
        }
    }

    /** From Home's Account tab through the welcome screen and the register form; back on Home signed in. */
    fun register(home: Activity, email: String, password: String) {
        ComposeUi.click(home.window.decorView, app.getString(R.string.profile_signin))
        val welcomeIntent = nextStarted()
        val welcome = launch(welcomeIntent)
        ComposeUi.click(welcome.window.decorView, app.getString(R.string.sign_up_button))
        val registerIntent = nextStarted()
        val register = launch(registerIntent)
        // One second of frames lets the register form compose before its fields are looked up.
        idleUntil(1000) { false }
        ComposeUi.type(register.window.decorView, app.getString(R.string.authentication_email_hint), email)
        ComposeUi.type(register.window.decorView, app.getString(R.string.authentication_password_hint), password)
        ComposeUi.type(register.window.decorView, app.getString(R.string.authentication_confirm_password_hint), password)
        ComposeUi.click(register.window.decorView, app.getString(R.string.sign_up_button))
        AppRun.screenshot(register.window.decorView, "register-sent")
        // Results are handed back innermost first, register to welcome and then welcome to Home,
        // and each must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, returnResult(register, welcome, registerIntent))
        // The library sync service is registered before Home receives the sign-in result.
        AppRun.bindService(LibrarySyncService::class.java)
        assertEquals(Activity.RESULT_OK, returnResult(welcome, home, welcomeIntent))
    }

    /** Waits for [child] to finish, then hands its result to [parent] as the answer to [started]. */
    fun returnResult(child: Activity, parent: Activity, started: Intent): Int {
        idleUntil { child.isFinishing }
        val result = shadowOf(child)
        // Robolectric doesn't deliver a finished child's result on its own, so receiveResult
        // passes the code and data to the parent as the answer to started.
        shadowOf(parent).receiveResult(started, result.resultCode, result.resultIntent)
        idleUntil(1000) { false }
        // Returned so the caller can assert on it.
        return result.resultCode
    }
}

