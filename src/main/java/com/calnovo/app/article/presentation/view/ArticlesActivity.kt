/*
 * Hosts the explore articles screen. It inflates the featured list layout, gives the toolbar an up
 * arrow and the explore title, and places an ArticlesFragment in the fragment container, passing
 * on the tab id that callers put in the launching intent.
 */
package com.calnovo.app.article.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.FeaturedListBinding
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.sdk.R

class ArticlesActivity : ArticlesActivityBase() {

    private lateinit var featuredListActivity: FeaturedListBinding

    private fun setupToolbar() {
        featuredListActivity.toolbarContainer.toolbar.attach(this).setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.tab_title_explore))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featuredListActivity = FeaturedListBinding.inflate(layoutInflater)
        val view = featuredListActivity.root
        setContentView(view)
        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation and a saved fragment is not replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.replace(
                R.id.fragment_container,
                ArticlesFragment.newInstance(false, intent.getStringExtra(EXPLORE_TAB))
            )
        }
    }

    companion object {
        private const val EXPLORE_TAB = "EXPLORE_TAB"

        fun getCallingIntent(context: Context, exploreTab: String): Intent {
            return Intent(context, ArticlesActivity::class.java).apply {
                putExtra(EXPLORE_TAB, exploreTab)
            }
        }
    }
}
