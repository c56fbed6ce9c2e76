/*
 * Groups the corner shapes that AppTheme.shapes hands out.
 */
package com.calnovo.styles

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * Defaults round small and card corners by 2dp and medium by 4dp, and leave large square; copy
 * overrides single slots.
 */
@Immutable
data class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(2.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp),
    val card: CornerBasedShape = RoundedCornerShape(2.dp)
)
