/*
 * Shows a Compose list of navigation tips. It is started through getCallingIntent, whose boolean
 * extra says whether the caller is the reader. That one flag picks the activity theme, answers
 * isFullscreen for the base class, and decides whether the Compose theme gets the reader colours
 * from the view model. Each row takes its title, subtitle and icon from a triple of resource ids
 * in the view model's options. The back arrow calls goBack, which finishes the activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.components.HowToNavigateItemRow
import com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel
import com.calnovo.styles.AppTheme
import com.calnovo.styles.CalnovoTheme

class HowToNavigateActivity : Hilt_HowToNavigateActivity() {

    /**
     * Read from the intent, so it is only asked once the activity has its intent.
     */
    override fun isFullscreen(): Boolean = intent.getFromReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        val isFromReader = intent.getFromReader()
        // setTheme must run before super.onCreate so the theme is in place before the window and
        // content are set up. The reader gets the opaque theme, and other callers get the
        // translucent one.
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

        /**
         * fromReaderView defaults to true, so a caller that omits it gets the reader variant.
         */
        fun getCallingIntent(context: Context, fromReaderView: Boolean = true): Intent =
            Intent(context, HowToNavigateActivity::class.java).apply {
                putExtra(EXTRA_FROM_READER, fromReaderView)
            }

        /**
         * A missing extra also reads as true, so an intent built without getCallingIntent behaves
         * as if opened from the reader.
         */
        fun Intent.getFromReader() =
            getBooleanExtra(EXTRA_FROM_READER, true)
    }
}

/*
 * @param goBack lambda to handle the back button click
 */
@Composable
fun HowToNavigateScreen(
    isFromReader: Boolean,
    goBack: () -> Unit
) {
    // viewModel() resolves the view model from the current ViewModelStoreOwner, here the activity,
    // so the same instance survives recomposition.
    val viewModel: HowToNavigateViewModel = viewModel()

    // The scaffold is built once as a lambda so both theme branches below show the same screen and
    // differ only in colours.
    val content: @Composable () -> Unit = {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.reader_info_how_to_navigate_title)) },
                    navigationIcon = {
                        IconButton(onClick = goBack) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.back)
                            )
                        }
                    },
                    backgroundColor = AppTheme.colors.surface,
                    elevation = 2.dp
                )
            }
        ) {
            LazyColumn {
                // In each option, first is the title string id, second the subtitle string id and
                // third the drawable id for the icon.
                items(viewModel.options) { option ->
                    HowToNavigateItemRow(
                        title = stringResource(option.first),
                        subtitle = stringResource(option.second),
                        icon = painterResource(option.third)
                    )
                }
            }
        }
    }

    if (isFromReader) {
        CalnovoTheme(
            colors = viewModel.getReaderColors(),
            content = content
        )
    } else {
        // Outside the reader, no colours are passed, so CalnovoTheme uses its default palette.
        CalnovoTheme(content = content)
    }
}
