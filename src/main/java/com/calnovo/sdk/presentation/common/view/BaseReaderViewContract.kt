/*
 * Presenters query orientation and tablet layout, and report a MobileDataDownloadNotAllowed error
 * through it.
 */
package com.calnovo.sdk.presentation.common.view

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed

/**
 * What every reader screen offers its presenter.
 */
interface BaseReaderViewContract {
    fun getScreenOrientation(): Int
    fun isTablet(): Boolean
    fun showForbiddenDownloadError(e: MobileDataDownloadNotAllowed)
}
