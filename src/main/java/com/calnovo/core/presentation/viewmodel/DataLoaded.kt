/*
 * Carries successfully loaded data of type T as one UiState variant.
 */
package com.calnovo.core.presentation.viewmodel

data class DataLoaded<T>(val data: T) : UiState<T>()
