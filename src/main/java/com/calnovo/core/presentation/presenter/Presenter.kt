/*
 * The one call every presenter, StorefrontContract included, must implement.
 */
package com.calnovo.core.presentation.presenter

interface Presenter {

    fun onDestroy()
}
