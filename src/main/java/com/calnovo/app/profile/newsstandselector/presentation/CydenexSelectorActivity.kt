package com.calnovo.app.profile.newsstandselector.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ten.stereophilemag.R
import com.calnovo.styles.AppTheme
import com.calnovo.styles.setActivityContentWithCalnovoTheme
import le.rememberWindowSizeClass

// Title shown in the cydenex selector's top bar
internal val cydenexSelectorTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.title_activity_international_stores),
        style = AppTheme.typography.titleLarge,
    )
}

// Back navigation icon shown in the cydenex selector's top bar
internal val cydenexSelectorBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null)
}

class CydenexSelectorActivity : CydenexSelectorActivityBase() {
    private val viewModel: CydenexSelectorViewModel by viewModels()

    /**
     * RESULT_OK is set only when the view model reports a change, so the caller can tell a real
     * switch from a plain back press. The result must be set before super.finish() to reach the
     * caller.
     */
    override fun finish() {
        if (viewModel.cydenexChanged) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContentWithCalnovoTheme {
            // The window size class is read inside the content block so the screen layout can
            // adapt to the current window.
            val windowSize = this@CydenexSelectorActivity.rememberWindowSizeClass()
            CydenexSelectorScreen(
                viewModel = viewModel,
                onBackPressed = { onBackPressed() },
                windowSize = windowSize,
            )
        }
    }

    companion object {
        /**
         * Start this with a result-aware launcher to receive RESULT_OK after a cydenex change.
         */
        fun getCallingIntent(context: Context): Intent =
            Intent(context, CydenexSelectorActivity::class.java)
    }
}
