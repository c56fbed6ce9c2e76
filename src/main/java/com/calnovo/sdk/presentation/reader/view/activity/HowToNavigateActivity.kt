package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnovo.sdk.R

class HowToNavigateActivity : Hilt_HowToNavigateActivity() {

    /**
     * Lazy so the intent is read only on first use, after the activity has its intent.
     */
    override val isFullscreen: Boolean by lazy {
        intent.getFromReader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val isFromReader = intent.getFromReader()
        // The theme must be set before super.onCreate for it to apply to this window; callers
        // outside the reader get the translucent theme.
        setTheme(
            if (isFromReader) R.style.Theme_Calnovo
            else R.style.Theme_Calnovo_Translucent,
        )
        super.onCreate(savedInstanceState)
        setContent {
            HowToNavigateScreen(
                isFromReader,
                { finish() },
            )
        }
    }

    companion object {
        private const val EXTRA_FROM_READER = "from_reader"

        fun getCallingIntent(context: Context, fromReaderView: Boolean = true): Intent =
            Intent(context, HowToNavigateActivity::class.java).apply {
                putExtra(EXTRA_FROM_READER, fromReaderView)
            }

        /**
         * A missing extra counts as coming from the reader, matching the default of
         * getCallingIntent.
         */
        fun Intent.getFromReader() =
            getBooleanExtra(EXTRA_FROM_READER, true)
    }
}
