/*
 * Forwards a cover load request to the view, together with the reader theme read from the
 * interactor's stored preferences. The theme is fetched again on every call.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.CoverImageInteractor
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import javax.inject.Inject

class CoverImagePresenter
    @Inject
    constructor(private val interactor: CoverImageInteractor, private val view: CoverImageContract.View) :
    CoverImageContract.ViewActions {
        override fun loadImage(cover: CoverImageViewItem) {
            view.loadImage(cover, interactor.getReaderThemeFromPreferences())
        }
    }
