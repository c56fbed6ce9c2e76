/*
 * Creates CoverImageFragment with its cover item stored in the arguments under the key that the
 * fragment reads in onCreate. Fragments built without this factory fail there.
 */
@file:JvmName("CoverImageFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem

private const val ARG_COVER_IMAGE_VIEW_ITEM = "ARG_COVER_IMAGE_VIEW_ITEM"

fun newInstanceOfImageFragment(coverImageViewItem: CoverImageViewItem) =
    CoverImageFragment().apply {
        this.arguments = Bundle().apply {
            putParcelable(ARG_COVER_IMAGE_VIEW_ITEM, coverImageViewItem)
        }
    }
