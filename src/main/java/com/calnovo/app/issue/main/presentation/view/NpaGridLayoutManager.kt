/*
 * A grid layout manager that reports no support for predictive item animations; context and span
 * count pass straight to GridLayoutManager.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager without predictive item animations, so lists that are replaced while
 * animating do not fail on stale positions.
 */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
