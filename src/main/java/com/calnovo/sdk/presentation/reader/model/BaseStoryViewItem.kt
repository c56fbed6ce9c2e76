/*
 * Base of the reader's page items. Only the three ids here are shared; each subclass supplies its
 * own writeToParcel and CREATOR.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcelable

/**
 * One page of the HTML reader's pager; each kind of page (cover, story, ad, article, thank-you)
 * extends it and writes its own fields to the parcel.
 */
abstract class BaseStoryViewItem(
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int
) : Parcelable {
    /**
     * 0 means the parcels of these items hold no file descriptors.
     */
    override fun describeContents(): Int = 0
}
