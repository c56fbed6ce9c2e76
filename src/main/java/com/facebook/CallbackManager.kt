package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Use the concrete instance provided below with `CallbackManager.Factory.create()`.
 *
 * CallbackManager manages the Facebook callbacks for an activity.
 */
interface CallbackManager {
    /**
     * Groups the three arguments of onActivityResult into one value; as a data class it compares
     * by content.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    /**
     * Handle an activity's onActivityResult call.
     *
     * @param requestCode The request code the SDK used to launch its dialog.
     * @param resultCode The result code returned by the launched activity.
     * @param data The intent returned by the launched activity.
     * @return whether it was a Facebook callback request
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        /**
         * Creates a new CallbackManager instance.
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Every call builds a separate instance, so callbacks registered on one manager are
            // not seen by another.
            return CallbackManagerImpl()
        }
    }
}
