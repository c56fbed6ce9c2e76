/*
 * Names the two device kinds Analytics stores in AnalyticsConfiguration through setDevice.
 */
package app.analytics2

sealed class DeviceType(private val name: String){

    fun getName() = name

    object Mobile: DeviceType(name = "Mobile")
    object Tablet: DeviceType(name = "Tablet")
}
