/*
 * A story item with a mutable completion flag, seeded from lastViewedStory, plus read-only aliases
 * of its fields. Its parcel keeps nullable page numbers and the current state of the flag.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A story page of an issue. completed turns true once the story's content is downloaded.
 */
class StoryViewItem(
    publicationId: Int,
    issueId: Int,
    val contentId: Int,
    storyId: Int,
    val pageNumber: Int?,
    val pagePdfId: Int?,
    lastViewedStory: Boolean,
    val index: Int,
    val thumbnail: String?,
    val title: String
) : BaseStoryViewItem(publicationId, issueId, storyId) {

    /**
     * Starts as the lastViewedStory argument, so a story passed in as last viewed begins
     * completed.
     */
    var completed: Boolean = lastViewedStory

    // Named apart on the JVM from completed's accessors, which have the same signatures.
    @get:JvmName("getIsCompleted")
    @set:JvmName("setIsCompleted")
    var isCompleted: Boolean
        get() = completed
        set(value) {
            completed = value
        }

    val storyIndex: Int get() = index
    val storyName: String get() = title
    val storyThumbnail: String? get() = thumbnail
    val pageIndex: Int? get() = pageNumber
    val pageId: Int? get() = pagePdfId

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(contentId)
        out.writeInt(storyId)
        // writeValue is used instead of writeInt so that a null page number or page id survives
        // the parcel; readValue gives it back as Int?.
        out.writeValue(pageNumber)
        out.writeValue(pagePdfId)
        // The flag is written as 1 or 0 and read back as true for any non-zero value. It is the
        // current completed value, so a rebuilt item starts in the state it was in when written.
        out.writeInt(if (completed) 1 else 0)
        out.writeInt(index)
        out.writeString(thumbnail)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryViewItem> {
            override fun createFromParcel(source: Parcel) = StoryViewItem(
                source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readInt() != 0, source.readInt(), source.readString(), source.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryViewItem>(size)
        }
    }
}
