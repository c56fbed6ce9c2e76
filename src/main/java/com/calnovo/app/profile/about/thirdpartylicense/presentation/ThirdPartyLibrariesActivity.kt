/*
 * Screen that lists third-party libraries with their licenses. onCreate inflates the layout, sets
 * up the toolbar and asks the injected presenter to load data. The presenter later calls
 * showThirdPartyLicense, which puts the items into a RecyclerView through a new
 * ThirdPartyLicenseAdapter.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ThirdPartyLibrariesBinding
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import model.ThirdPartyLicenseItem
import javax.inject.Inject

class ThirdPartyLibrariesActivity : ThirdPartyLibrariesActivityBase(), ThirdPartyLicenseView {
    @Inject override lateinit var presenter: ThirdPartyLicenseViewPresenter
    /**
     * Holds the inflated layout; it is set in onCreate, so setupAdapter must not run before that.
     */
    private lateinit var thirdPartyLibraryActivity: ThirdPartyLibrariesBinding

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ThirdPartyLibrariesActivity::class.java)
    }

    override fun trackScreen(vararg params: String) { }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    private fun setToolbar() {
        val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.title_activity_third_party_libraries))
    }

    /**
     * Each call builds a fresh adapter and replaces any earlier one, so repeated results are not
     * merged.
     */
    private fun setupAdapter(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>) {
        val adapter = ThirdPartyLicenseAdapter(thirdPartyLicenseItems)
        thirdPartyLibraryActivity.thirdPartyList.adapter = adapter
        thirdPartyLibraryActivity.thirdPartyList.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thirdPartyLibraryActivity = ThirdPartyLibrariesBinding.inflate(layoutInflater)
        // The content view must be set before setToolbar, whose findViewById call looks up the
        // toolbar in this layout.
        setContentView(thirdPartyLibraryActivity.root)
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>) {
        setupAdapter(thirdPartyLicenseItems)
    }
}
