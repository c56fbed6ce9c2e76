/*
 * Lets the user pick a cydenex from a list supplied by CydenexSelectorViewModel and tells the
 * caller whether the choice changed. The activity hosts a Compose screen, handing it the view
 * model, its own back handling and the window size class. The screen stacks a Scaffold (top bar,
 * snackbar host) around a SwipeRefresh whose body is either the list or an error screen, chosen by
 * viewModel.errorScreen. Every state the screen reads, such as the list, the current cydenex, the
 * refresh flag, the error and the snackbar, comes from the view model.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import windowsize.rememberWindowSizeClass
import com.calnovo.app.profile.newsstandselector.presentation.components.CydenexSelectorRow
import com.calnovo.styles.AppTheme
import com.calnovo.styles.setActivityContentWithCalnovoTheme

// Title shown in the cydenex selector's top bar
internal val cydenexSelectorTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.title_activity_international_stores),
        style = AppTheme.typography.h2,
    )
}

// Back navigation icon shown in the cydenex selector's top bar
internal val cydenexSelectorBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null)
}

class CydenexSelectorActivity : CydenexSelectorActivityBase() {
    /**
     * The viewModels() delegate keeps this view model across configuration changes, so
     * cydenexChanged survives a rotation before finish.
     */
    private val viewModel: CydenexSelectorViewModel by viewModels()

    /**
     * The result must be set before super.finish() for the caller to receive it. When nothing
     * changed no result is set, so the caller gets the default RESULT_CANCELED.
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
            // The window size is remembered for this activity and is used only by the snackbar
            // host below.
            val windowSize = rememberWindowSizeClass(this@CydenexSelectorActivity)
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

/**
 * Shows the cydenex list under a top bar, or an error screen in its place.
 */
@Composable
private fun CydenexSelectorScreen(viewModel: CydenexSelectorViewModel, onBackPressed: () -> Unit, windowSize: WindowSize) {
    // Passing the view model's snackbarState means snackbars shown through that state appear in
    // this Scaffold.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        topBar = {
            TopAppBar(
                title = cydenexSelectorTitle,
                navigationIcon = {
                    IconButton(onClick = onBackPressed, content = cydenexSelectorBackIcon)
                },
                backgroundColor = AppTheme.colors.primary,
                elevation = 2.dp,
            )
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        },
    ) {
        // The spinner follows viewModel.isRefreshing, and a pull calls loadNewsstands. The error
        // screen sits inside SwipeRefresh, so pulling works there too, alongside its retry button.
        SwipeRefresh(
            state = rememberSwipeRefreshState(viewModel.isRefreshing),
            onRefresh = viewModel::loadNewsstands,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Binding errorScreen to a local val lets Kotlin smart-cast it in each branch, which
            // the view model property alone would not allow.
            when (val errorScreen = viewModel.errorScreen) {
                // Only a null errorScreen shows the list, so any error state hides it completely.
                null -> LazyColumn {
                    // A row counts as selected when it equals model.currentCydenex, so selection
                    // depends on the item type's equality, not on position in the list.
                    items(viewModel.newsstandsList) { item ->
                        CydenexSelectorRow(
                            item = item,
                            isSelected = viewModel.currentCydenex == item,
                            onClick = { viewModel.onCydenexClick(item) },
                        )
                    }
                }

                is ErrorState.NoNetworkConnection ->
                    NoNetworkConnectionScreen(onRetry = errorScreen.retryAction)

                is ErrorState.UnexpectedError ->
                    UnexpectedErrorScreen(onRetry = errorScreen.retryAction)

                // Other error states show nothing here
                else -> {}
            }
        }
    }
}
