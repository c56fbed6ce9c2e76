/*
 * Bundles the three dispatchers that coroutines run on, so they can be passed as one value. As a
 * data class, two bundles are equal when all three of their dispatchers are equal.
 */
package com.calnovo.core.presentation.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Defaults split work between the UI thread and an IO pool; tests can pass other dispatchers.
 */
data class CoroutineDispatchers(
    val main: CoroutineDispatcher = Dispatchers.Main, // TO UI Tasks
    val default: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO, // IO Read/Write
) {
    // Other names callers use for the same dispatchers
    val mainDispatcher: CoroutineDispatcher get() = main
    val ioDispatcher: CoroutineDispatcher get() = io
}
