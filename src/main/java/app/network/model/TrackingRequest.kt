/*
 * Wraps one tracking string that Gson writes under the tracking_data key.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class TrackingRequest(
    @SerializedName("tracking_data")
    val trackingData: String
) {
    override fun toString(): String {
        return "TrackingRequest(" +
                "trackingData=$trackingData" +
                ")"
    }
}
