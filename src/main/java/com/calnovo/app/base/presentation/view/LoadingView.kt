/*
 * Shows or hides a loading indicator; showing defaults to being cancelable.
 */
package com.calnovo.app.base.presentation.view

interface LoadingView {

    fun showLoading(cancelable: Boolean = true)

    fun hideLoading()
}
