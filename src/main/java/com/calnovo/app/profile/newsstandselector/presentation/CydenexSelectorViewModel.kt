/*
 * Backs a screen that lists newsstands and lets the user pick one as the current cydenex, exposing
 * Compose state for the UI to read. loadNewsstands runs at construction and on retry, fetching the
 * name-sorted list and the current selection together. onCydenexClick switches the selection and
 * then refreshes categories. Both paths clear isRefreshing when they finish and send failures to
 * handleError, which picks a full error screen or a retry snackbar. A successful change sets
 * cydenexChanged and shows a snackbar whose action opens a home tab.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.ErrorState
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R as SDKR
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.cydenex.model.Cydenex
import com.calnovo.app.home.navigation.HomeNavigator
import app.cydenex.CydenexSelectorTracker

class CydenexSelectorViewModel @Inject constructor(
    private val application: Application,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val analytics: CydenexSelectorTracker,
    private val homeNavigator: HomeNavigator,
    private val categoriesInteractor: CategoriesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * A plain field, not Compose state, so flipping it causes no recomposition; it turns true
     * after the first successful change and nothing in this class sets it back to false.
     */
    var cydenexChanged = false
        private set
    var newsstandsList by mutableStateOf(emptyList<Cydenex>())
        private set
    var currentCydenex by mutableStateOf<Cydenex?>(null)
        private set
    var isRefreshing by mutableStateOf(true)
        private set
    var errorScreen by mutableStateOf<ErrorState?>(null)
        private set

    val snackbarState = SnackbarHostState()

    /**
     * Runs once per ViewModel instance, so the screen-view event is tracked once even when the
     * list is reloaded later.
     */
    init {
        loadNewsstands()
        analytics.trackCydenexSelectorScreen()
    }

    /**
     * The action is whatever should run again on retry. For example, a network failure on the
     * first load leaves the list empty and produces NoNetworkConnection(loadNewsstands), while a
     * failed click after the list has loaded only shows a snackbar.
     */
    private fun handleError(error: Throwable, action: () -> Unit) {
        val isNetworkError = error.isNetworkError()
        if (newsstandsList.isEmpty()) {
            // The error screen is chosen only while nothing is listed, so a list that has already
            // loaded is never replaced by an error.
            errorScreen = if (isNetworkError) {
                ErrorState.NoNetworkConnection(action)
            } else {
                ErrorState.UnexpectedError(action)
            }
        } else {
            viewModelScope.launch {
                val message = application.getString(
                    if (isNetworkError) R.string.network_error else R.string.unexpected_error
                )
                val actionLabel = application.getString(R.string.retry)
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // and only a tap on the action reruns the failed step.
                if (snackbarState.showSnackbar(message, actionLabel) == SnackbarResult.ActionPerformed) action()
            }
        }
    }

    private fun showCydenexChanged() {
        viewModelScope.launch {
            snackbarState.showSnackbar(
                message = application.getString(R.string.cydenex_changed_message),
                actionLabel = application.getString(SDKR.string.tab_title_explore)
            ).let { result ->
                if (result == SnackbarResult.ActionPerformed) {
                    homeNavigator.navigateToTab(HomeNavigator.HomeTab.ArticlesTab2())
                }
            }
        }
    }

    /**
     * Public, so the UI can call it to refresh, and handleError also passes it as the retry
     * action; clearing errorScreen first hides an old error while the new load runs.
     */
    fun loadNewsstands() {
        isRefreshing = true
        errorScreen = null
        launchTask(coroutineDispatchers = coroutineDispatchers, onSuccess = { (newsstands, cydenex) ->
            newsstandsList = newsstands
            currentCydenex = cydenex
            isRefreshing = false
        }, onError = { error ->
            isRefreshing = false
            handleError(error) { loadNewsstands() }
        }, block = {
            newsstandsSelectorInteractor.getNewsstands()
                .sortedBy { it.name }.let { newsstands ->
                    val currentCydenex = newsstandsSelectorInteractor.getCurrentCydenex()
                    // The current cydenex is fetched after the list, so a failure in either call
                    // goes to onError and neither value is published.
                    newsstands to currentCydenex
                }
        })
    }

    /**
     * Holds the in-flight change so a new click cancels it; a cancelled change never reaches
     * onSuccess, so only the last clicked cydenex becomes current.
     */
    private var changeCydenexTask: CalnovoTask? = null
    /**
     * The retry closure captures the same cydenex, so pressing retry repeats exactly this click
     * and cancels any change still in flight.
     */
    fun onCydenexClick(cydenex: Cydenex) {
        changeCydenexTask?.cancel()
        isRefreshing = true
        // currentCydenex is set only after the change and the category refresh both succeed; on
        // failure the previous selection stays shown.
        changeCydenexTask =
            launchTask(coroutineDispatchers = coroutineDispatchers, onSuccess = {
                currentCydenex = cydenex
                isRefreshing = false
                cydenexChanged = true
                showCydenexChanged()
            }, onError = { error ->
                isRefreshing = false
                handleError(error) { onCydenexClick(cydenex) }
            }, block = {
                newsstandsSelectorInteractor.changeCydenex(cydenex)
                categoriesInteractor.refreshCategories()
                cydenex
            })
    }
}
