/*
 * Reads the screen orientation from the application's current resources on each call and returns
 * it as a one-entry map under the DeviceOrientation key.
 */
package com.calnovo.analytics.data.configuration

import android.app.Application
import android.content.res.Configuration
import app.analytics2.Orientation
import java.util.HashMap

object AnalyticsRuntimeConfiguration {

    fun getParameters(application: Application): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            // Any orientation other than portrait, including an undefined one, is reported as
            // Landscape.
            val orientation = if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Orientation.Portrait
            } else {
                Orientation.Landscape
            }
            set(Params.DEVICE_ORIENTATION.value, orientation.getName())
        }
    }

    enum class Params(val value: String) {
        DEVICE_ORIENTATION("DeviceOrientation")
    }
}
