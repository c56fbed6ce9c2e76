/*
 * A presenter contract with a single start-up entry point that takes nothing and returns nothing.
 */
package com.calnovo.app.initialization.presentation

/**
 * Start-up work the application runs once from onCreate.
 */
interface ApplicationPresenter {
    fun initializeCalnovoApplication()
}
