/*
 * Activity that shows a static payment-info screen with no presenter. onCreate inflates the view
 * binding and sets it as the content first. It then sets up the toolbar, which has to come after
 * that because the toolbar is looked up by id in that layout, and finally logs the screen view.
 */
package com.calnovo.app.purchases.main.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.GiapMigrationInfoBinding
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics2.Analytics

class GiapMigrationInfoActivity : InjectableGiapMigrationInfoActivity() {

    private lateinit var toolbar: CalnovoToolbar
    private var rootView: View? = null
    private lateinit var giapMigrationInfoActivity: GiapMigrationInfoBinding

    private fun setToolbar() {
        findViewById<CalnovoToolbar>(R.id.toolbar).let {
            toolbar = it
            it.attach(this)
                .setHomeAsUp(true)
                .setTitleVisible(true)
                .setTitle(getString(R.string.payment_info_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window's content frame; it is stored before the layout is set and is not read
        // again here.
        rootView = findViewById(android.R.id.content)
        giapMigrationInfoActivity = GiapMigrationInfoBinding.inflate(layoutInflater)
        setContentView(giapMigrationInfoActivity.root)
        setToolbar()
        trackScreen()
    }

    /**
     * Logs a fixed pair of analytics names; any customDimensions passed in are not used.
     */
    override fun trackScreen(vararg customDimensions: String) {
        Analytics.logScreen(
            getString(R.string.an_more),
            getString(R.string.an_giap_migration_info)
        )
    }

    /**
     * A null presenter means no presenter drives this screen.
     */
    override val presenter: Presenter?
        get() = null

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, GiapMigrationInfoActivity::class.java)
        }
    }
}
