/*
 * The View's loadImage takes a ReaderTheme beside the image, while the ViewActions one takes only
 * the image.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Image page of the reader (issue cover or gallery image).
 */
interface CoverImageContract {
    interface View {
        fun loadImage(cover: CoverImageViewItem, readerTheme: ReaderTheme)
    }

    interface ViewActions {
        fun loadImage(cover: CoverImageViewItem)
    }
}
