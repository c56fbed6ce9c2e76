/*
 * Shows the user's followed issues in a paged grid, with a toolbar, pull to refresh, empty and
 * error screens, and a selection mode for removing items. The activity gets the view model,
 * renders FollowedItemsListScreen with the window size class, and reports RESULT_OK on finish when
 * the view model's resultOk is set. The screen collects the pager once and hands that one
 * LazyPagingItems to both toolbar and content, so selection, removal, refresh and retry all act on
 * the same paging stream. Selection state lives in the view model, and while selecting, both the
 * back key and the navigation arrow leave selection mode before they would leave the screen.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.styles.setActivityContentWithCalnovoTheme
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.issue.filter.presentation.components.IssueCard
import com.calnovo.app.purchases.main.domain.components.FavoritesEmptyContent
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.styles.AppTheme
import app.issue.model.Issue
import windowsize.rememberWindowSizeClass

class FollowedItemsListActivity : FollowedItemsListActivityBase() {

    /**
     * viewModels() scopes the view model to this activity, so selection state and resultOk outlive
     * configuration changes.
     */
    private val viewModel: FollowedItemsListViewModel by viewModels()

    override fun finish() {
        // The result has to be set before super.finish() so that it reaches the caller. Otherwise
        // the caller sees the default result.
        if (viewModel.resultOk) setResult(RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContentWithCalnovoTheme {
            val windowSizeClass = rememberWindowSizeClass(activity = this)

            // goBack goes through onBackPressed, so back callbacks on the activity get to run
            // before it finishes, and finish then applies the result as above.
            FollowedItemsListScreen(
                model = viewModel,
                windowSize = windowSizeClass,
                goBack = { onBackPressed() }
            )
        }
    }
}

@Composable
fun FollowedItemsListScreen(
    model: FollowedItemsListViewModel,
    windowSize: WindowSize,
    goBack: () -> Unit,
) {
    // This is collected once here and shared, so the toolbar's counts and the content's grid and
    // actions read the same LazyPagingItems.
    val pagingItems = model.followedIssuesPager.collectAsLazyPagingItems()
    // While selection mode is on, the system back key calls toggleSelectionMode instead of closing
    // the screen.
    BackHandler(enabled = model.selectionMode, onBack = model::toggleSelectionMode)

    Scaffold(
        snackbarHost = {
            SnackbarHostWithWindowSize(
                hostState = model.snackbarHost,
                windowSize = windowSize,
            )
        },
        topBar = {
            FollowedItemsToolbar(
                model = model,
                goBack = goBack,
                pagingItems = pagingItems,
            )
        },
    ) {
        FollowedItemsContent(
            model = model,
            pagingItems = pagingItems,
            windowSize = windowSize,
        )
    }
}

@Composable
private fun FollowedItemsToolbar(
    model: FollowedItemsListViewModel,
    goBack: () -> Unit,
    pagingItems: LazyPagingItems<Issue>,
) {
    Box {
        TopAppBar(
            actions = {
                if (!model.deleteIssuesEnabled) {
                    // Without deleteIssuesEnabled the actions lambda returns early and the toolbar
                    // shows no action buttons.
                    return@TopAppBar
                }
                when (model.selectionMode) {
                    true -> {
                        // In selection mode the delete button works only when at least one issue
                        // is selected, and its tint follows that enabled state.
                        val isEnabled = model.selectedCount > 0
                        IconButton(
                            onClick = {
                                model.removeFavorites(pagingItems)
                            },
                            enabled = isEnabled,
                        ) {
                            Icon(
                                painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_action_delete),
                                contentDescription = stringResource(id = R.string.delete),
                                tint = if (isEnabled) AppTheme.colors.primary else AppTheme.colors.tertiaryText,
                            )
                        }
                    }

                    false -> {
                        // Outside selection mode the edit button, which enters selection, is
                        // disabled while no items are loaded, for example when itemCount is 0
                        // during the first load.
                        val isEnabled = pagingItems.itemCount > 0
                        IconButton(
                            onClick = {
                                model.toggleSelectionMode()
                            },
                            enabled = isEnabled,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_action_edit),
                                contentDescription = stringResource(id = R.string.bulk_select_hint_bookmarks),
                                tint = if (isEnabled) AppTheme.colors.primary else AppTheme.colors.tertiaryText,
                            )
                        }
                    }
                }
            },
            title = {
                if (!model.selectionMode) {
                    // Normal mode shows the plain title and returns. Selection mode falls through
                    // to a title that counts the selection.
                    Text(
                        text = stringResource(id = R.string.profile_favorites),
                        style = AppTheme.typography.h2,
                    )
                    return@TopAppBar
                }
                val amount = model.selectedCount
                Text(
                    text =
                        if (amount == 0) {
                            // With nothing selected the title shows a hint. With 3 selected it
                            // formats 3 into the selected-count string.
                            stringResource(id = R.string.bulk_select_hint_issues)
                        } else {
                            stringResource(R.string.my_lib_n_selected, amount)
                        },
                    style =
                        AppTheme.typography.subtitle1.copy(
                            fontWeight = FontWeight.SemiBold,
                        ),
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = if (!model.selectionMode) goBack else model::toggleSelectionMode,
                ) {
                    // The arrow has no content description. Its click leaves the screen in normal
                    // mode but only exits selection mode while selecting, which matches the
                    // BackHandler.
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_action_arrow_back),
                        contentDescription = null,
                        tint = AppTheme.colors.primary,
                    )
                }
            },
            backgroundColor = AppTheme.colors.background,
            elevation = 2.dp,
        )
        // The Box lets a 2dp divider in the primary colour overlay the bottom edge of the app bar
        // as a sign that selection mode is on.
        if (model.selectionMode) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = AppTheme.colors.primary,
                thickness = 2.dp,
            )
        }
    }
}

@Composable
private fun FollowedItemsContent(
    model: FollowedItemsListViewModel,
    pagingItems: LazyPagingItems<Issue>,
    windowSize: WindowSize,
) {
    // The paging state is mapped to a ListState. Empty shows the empty favourites screen with its
    // own action, and Loading and Content share the grid. Error picks a screen by error type, and
    // any other state draws nothing.
    when (val state = pagingItems.toState()) {
        ListState.Empty -> {
            FavoritesEmptyContent(onClick = model::onEmptyButtonClick)
        }

        is ListState.Content,
        ListState.Loading,
        -> {
            val isLoading = state is ListState.Loading
            // The refresh indicator is always passed isRefreshing = false, so loading shows only
            // as placeholder cards in the grid. Swiping is disabled in the Loading state.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = false),
                onRefresh = { model.onRefreshClick(pagingItems) },
                swipeEnabled = !isLoading,
                content = {
                    Column {
                        // The select-all row slides in and out with selection mode. Tapping
                        // anywhere on the row calls toggleSelectAll with the current paging items.
                        AnimatedVisibility(
                            visible = model.selectionMode,
                        ) {
                            Row(
                                modifier =
                                    Modifier
                                        .clickable { model.toggleSelectAll(pagingItems) }
                                        .padding(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The box is checked when the loaded item count equals the
                                // selected count. onCheckedChange is null, so only the row's click
                                // changes selection.
                                Checkbox(
                                    checked = pagingItems.itemCount == model.selectedCount,
                                    onCheckedChange = null,
                                )
                                Text(
                                    text = stringResource(id = R.string.select_all),
                                )
                            }
                        }
                        // While loading, the grid gets Int.MAX_VALUE slots, and each one draws
                        // Issue.Empty as an unselectable placeholder card. In content state it
                        // uses the real item count and pagingItems[index]. Reading by index also
                        // lets the pager load more pages as the user scrolls, and it can return
                        // null for a slot not yet loaded, which draws nothing.
                        FollowedItemsGrid(
                            itemCount = if (isLoading) Int.MAX_VALUE else pagingItems.itemCount,
                            itemContent = { index ->
                                val issue = if (isLoading) Issue.Empty else pagingItems[index]
                                issue?.let {
                                    IssueCard(
                                        issue = it,
                                        windowSize = windowSize,
                                        isPlaceholder = isLoading,
                                        isSelected = !isLoading && model.isSelected(it),
                                        onLegacyClick = { imageView -> model.onIssueClick(it, imageView) },
                                        onLongClick = { model.onIssueLongClick(it) },
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }
        is ListState.Error -> {
            // One local retry function serves both error screens, so each retries the same
            // LazyPagingItems.
            fun onRetry() = model.onRetryClick(pagingItems)
            // Whether the error is a network error decides between the no-connection screen and
            // the generic error screen.
            if (state.error.isNetworkError()) {
                NoNetworkConnectionScreen(onRetry = ::onRetry)
            } else {
                UnexpectedErrorScreen(onRetry = ::onRetry)
            }
        }

        else -> {}
    }
}

@Composable
private fun FollowedItemsGrid(
    itemCount: Int,
    itemContent: @Composable (index: Int) -> Unit,
) {
    val context: Context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The column count comes from an integer resource that can differ by configuration. Keying
    // remember on the configuration re-reads it after a rotation or size change and skips the
    // lookup on other recompositions.
    val columns =
        remember(configuration) {
            context.resources.getInteger(R.integer.issues_columns)
        }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Items are addressed only by position with no keys, so itemContent gets indexes into the
        // paged list or into the placeholder range.
        items(itemCount) { index ->
            itemContent(index)
        }
    }
}
