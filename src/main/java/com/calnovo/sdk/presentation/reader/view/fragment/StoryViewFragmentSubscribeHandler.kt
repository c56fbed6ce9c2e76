/*
 * Wraps a callback and forwards each value to it unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

class StoryViewFragmentSubscribeHandler(
    private val function: (Any?) -> Unit
) {
    fun invokeSuspend(value: Any?) {
        function(value)
    }
}
