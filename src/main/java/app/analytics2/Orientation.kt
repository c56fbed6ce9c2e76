/*
 * Two named screen orientations, each exposing its label through getName.
 */
package app.analytics2

sealed class Orientation(private val name: String){
    fun getName() = name
    object Portrait: Orientation(name = "Portrait")
    object Landscape: Orientation(name = "Landscape")
}
