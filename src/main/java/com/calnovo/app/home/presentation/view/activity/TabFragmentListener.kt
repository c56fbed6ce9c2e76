/*
 * Called by the tabs adapter each time it creates a tab fragment.
 */
package com.calnovo.app.home.presentation.view.activity

import com.calnovo.app.home.navigation.HomeNavigator.HomeTab

interface TabFragmentListener {
    fun onFragmentReady(tab: HomeTab)
}
