/*
 * Hosts a single fragment, chosen by a NavigationListScreen passed in the launching intent, under
 * a toolbar titled from a second extra. getCallingIntent writes the enum constant's name and an
 * already resolved title string. onCreate reads both lazily and commits the fragment only into an
 * empty container. Activity results are handed to every attached fragment, and a RESULT_OK is
 * passed back to whoever started this activity.
 */
package com.calnovo.app.profile.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.view.CalnovoToolbar

class ProfileActivity : ProfileActivityBase() {

    /**
     * Rebuilt with valueOf from the name stored by getCallingIntent, so the extra must match a
     * constant exactly, for example "READER".
     */
    private val navigationListScreen: NavigationListScreen? by lazy {
        NavigationListScreen.valueOf(intent.extras?.getString(EXTRA_NAV_LIST_SCREEN) ?: "")
    }

    private val screenTitle by lazy {
        intent.extras?.getString(EXTRA_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_list)
        findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            attach(this@ProfileActivity)
            setTitle(screenTitle ?: "")
            setHomeAsUp(true)
        }
        // After recreation the restored fragment is already in the container, so replacing it
        // again would throw away its restored state.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            navigationListScreen?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, it.newInstanceOfFragment())
                    .commit()
            } ?: finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each attached fragment gets the result, so a ProfileFragment here can refresh after a
        // screen it opened returns.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }

        // Any other result code leaves this activity's result at its default, RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            setResult(resultCode)
        }
    }

    companion object {
        const val EXTRA_NAV_LIST_SCREEN = "PREFS_SCREEN"
        private const val EXTRA_TITLE = "TITLE"

        fun getCallingIntent(context: Context, @StringRes titleResId: Int, navigationList: NavigationListScreen): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(EXTRA_NAV_LIST_SCREEN, navigationList.name)
                // The title is resolved here, so the extra holds text rather than a resource id.
                putExtra(EXTRA_TITLE, context.getString(titleResId))
            }
        }
    }
}
