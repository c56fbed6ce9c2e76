/*
 * Exposes only the dispatcher's goBack and forwards both arguments unchanged; the class is open
 * for subclasses.
 */
package com.calnovo.app.base.navigator

import javax.inject.Inject

open class NavigationFacade @Inject constructor(
    private val dispatcher: NavigationDispatcher,
) {
    fun goBack(
        result: Int? = null,
        extras: HashMap<String, Int>? = null,
    ) {
        dispatcher.goBack(result, extras)
    }
}
