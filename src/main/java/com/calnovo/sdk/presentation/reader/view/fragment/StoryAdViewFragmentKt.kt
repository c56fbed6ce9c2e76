/*
 * Top-level factory that puts the ad item in the arguments bundle as a Parcelable, so the item is
 * kept when the fragment is recreated; the key must match the one StoryAdViewFragment reads.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

/**
 * The page of an advertisement; StoryAdViewFragment reads the item back from "ARG_AD".
 */
fun newInstanceOfAdFragment(storyAdViewItem: StoryAdViewItem) =
    StoryAdViewFragment().apply {
        arguments = Bundle().apply {
            putParcelable("ARG_AD", storyAdViewItem)
        }
    }
