package com.calnovo.app.profile.newsstandselector.presentation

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
import com.calnovo.app.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.newsstandselector.presentation.components.CydenexSelectorRow
import com.calnovo.styles.AppTheme

/**
 * Shows the cydenex list under a top bar, or an error screen in its place.
 */
@Composable
private fun CydenexSelectorScreen(model: CydenexSelectorViewModel, onBack: () -> Unit, windowSize: WindowSize) {
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.cydenex_selector_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The icon has no content description; the button's purpose is not
                        // announced separately.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = AppTheme.colors.calnovoRed,
                elevation = 2.dp,
            )
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        },
    ) {
        // Pull-to-refresh reloads through the model, and the spinner follows model.isRefreshing,
        // so the model must clear that flag when loading ends or the indicator stays visible.
        SwipeRefresh(
            state = rememberSwipeRefreshState(model.isRefreshing),
            onRefresh = model::loadNewsstands,
            modifier = Modifier.fillMaxSize(),
        ) {
            // A null error shows the list; only the two matched error types render a retry screen,
            // others leave the refresh area empty.
            when (val errorScreen = model.errorScreen) {
                null -> LazyColumn {
                    // A row counts as selected when it equals model.currentCydenex, so selection
                    // depends on the item type's equality, not on position in the list.
                    items(model.newsstandsList) { item ->
                        CydenexSelectorRow(
                            item = item,
                            isSelected = model.currentCydenex == item,
                            onClick = { model.onCydenexClick(item) },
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
