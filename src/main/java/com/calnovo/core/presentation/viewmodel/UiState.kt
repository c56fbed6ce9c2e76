/*
 * Covariant, so Loading, typed with Nothing, fits any UiState<T>.
 */
package com.calnovo.core.presentation.viewmodel

/**
 * State of a screen driven by StateViewModel: Loading until the data arrives as DataLoaded.
 */
sealed class UiState<out T>

object Loading : UiState<Nothing>()
