/*
 * Queues navigation commands as lambdas over an Activity in an unbounded channel, so callers can
 * navigate without holding an activity. BaseActivity receives and runs each command while it is
 * resumed, and each command runs on the one activity that receives it.
 */
package com.calnovo.app.base.navigator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class NavigationDispatcher @Inject constructor() {

    /**
     * With unlimited capacity, trySend never drops a command for lack of room, and commands wait
     * until an activity receives them.
     */
    private val _events = Channel<(Activity) -> Unit>(capacity = Channel.UNLIMITED)
    val events: ReceiveChannel<(Activity) -> Unit> = _events

    fun goBack(
        result: Int? = null,
        extras: HashMap<String, Int>? = null,
    ) {
        // A result intent exists only for non-empty extras: {"count" to 3} gives an Intent with
        // extra count = 3, while null or empty extras give null.
        val data = if (extras?.isEmpty() == false) {
            Intent().apply {
                for (entry in extras.entries) {
                    putExtra(entry.key, entry.value)
                }
            }
        } else {
            null
        }

        _events.trySend { activity ->
            if (result != null) {
                activity.setResult(result, data)
            }
            activity.finish()
        }
    }

    fun startActivity(intent: Intent) {
        _events.trySend { it.startActivity(intent) }
    }

    fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle? = null,
    ) {
        _events.trySend { it.startActivityForResult(intent, requestCode, options) }
    }

    fun whenResumed(command: (Activity) -> Unit) {
        _events.trySend(command)
    }
}
