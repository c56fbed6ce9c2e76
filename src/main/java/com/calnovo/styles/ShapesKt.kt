/*
 * Carries shape settings through Compose and converts them to Material Shapes; unlike LocalColors,
 * it defaults to Shapes(), so reads work without a theme above them.
 */
package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalShapes = staticCompositionLocalOf { Shapes() }

internal fun Shapes.toMaterialShapes() = androidx.compose.material.Shapes(
    small = this.small,
    medium = this.medium,
    large = this.large
)
