/*
 * Mixin for ViewModels that post messages to a shared SnackbarHostState from their viewModelScope,
 * so a pending message is dropped when the ViewModel is cleared. Implementers supply the
 * application, used to resolve strings, and the host state a screen observes. The error-code
 * overloads turn a code plus fallback message into text through getErrorFromResource. The retry
 * variants then reuse one core function.
 */
package com.calnovo.app.base.presentation.viewmodel

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ten.stereophilemag.R

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

import kotlinx.coroutines.launch

import com.calnovo.app.base.presentation.extension.getErrorFromResource

interface SnackbarViewModel {

    val application: Application

    val snackbarState: SnackbarHostState

    /**
     * Declared as ViewModel extensions so the default bodies can reach viewModelScope.
     */
    fun ViewModel.showSnackbar(
        message: String,
    ) {
        viewModelScope.launch {
            snackbarState.showSnackbar(message)
        }
    }

    fun ViewModel.showSnackbar(code: String, message: String) {
        viewModelScope.launch {
            snackbarState.showSnackbar(getErrorFromResource(application, code, message))
        }
    }

    fun ViewModel.showSnackbarErrorCode(
        code: String,
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        showSnackbarWithRetry(getErrorFromResource(application, code, message), onAction, onDismiss)
    }

    /**
     * Suspends until the snackbar closes: pressing the retry label runs onAction, and any other
     * dismissal runs onDismiss.
     */
    fun ViewModel.showSnackbarWithRetry(
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val result = snackbarState.showSnackbar(message = message, actionLabel = application.getString(R.string.retry))
            when (result) {
                SnackbarResult.ActionPerformed -> onAction()
                SnackbarResult.Dismissed -> onDismiss()
            }
        }
    }

    fun ViewModel.showSnackbarWithRetry(
        @StringRes resId: Int,
        onAction: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        showSnackbarWithRetry(application.getString(resId), onAction, onDismiss)
    }
}
