package com.calnovo.app.profile.followeditem.presentation

import android.os.Bundle
import androidx.activity.viewModels
import window.rememberWindowSizeClass
import com.calnovo.styles.setActivityContentWithCalnovoTheme

class FollowedItemsListActivity : FollowedItemsListActivityBase() {

    private val viewModel: FollowedItemsListViewModel by viewModels()

    /**
     * The result must be set before super.finish() so the caller receives it.
     */
    override fun finish() {
        if (viewModel.resultOk) setResult(RESULT_OK)
        super.finish()
    }

    /**
     * Back goes through finish so the result is still applied.
     */
    override fun onBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContentWithCalnovoTheme {
            val windowSizeClass = rememberWindowSizeClass(activity = this)

            FollowedItemsListScreen(
                viewModel = viewModel,
                windowSizeClass = windowSizeClass,
                onBackPressed = { onBackPressed() }
            )
        }
    }
}
