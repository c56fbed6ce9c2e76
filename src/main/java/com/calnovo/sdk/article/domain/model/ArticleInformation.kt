/*
 * Models an article in two shapes, a full article with its body and a lighter preview, under one
 * sealed type so callers can read the shared issue, publication and paywall fields without knowing
 * which shape they hold. Each shape writes itself into an Android Parcel field by field. It is
 * rebuilt by a static CREATOR that reads the same fields back in the same order, with the optional
 * paywall entity preceded by an int presence flag.
 */
package com.calnovo.sdk.article.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Each subtype supplies its own writeToParcel and CREATOR, and nothing in the Parcel marks which
 * subtype was written, so the reader must already know which CREATOR to use.
 */
sealed class ArticleInformation : Parcelable {
    abstract val id: Int

    abstract val title: String

    abstract val image: String

    abstract val issueId: Int

    abstract val issueName: String

    abstract val publicationId: Int

    abstract val publicationName: String

    /**
     * May be null; both subtypes write a 1 or 0 presence flag before it so the reader knows
     * whether entity fields follow.
     */
    abstract val meteredPaywallEntity: MeteredPaywallEntity?

    data class Full(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val issueId: Int,
        override val issueName: String,
        override val publicationId: Int,
        override val publicationName: String,
        override val meteredPaywallEntity: MeteredPaywallEntity?,
        val isFeaturedArticle: Boolean,
        val content: String,
        val template: Template,
        val issueCover: String
    ) : ArticleInformation() {
        // Parcel stores values without names, so each write here must match the read at the same
        // position in createFromParcel; adding, removing or reordering one side alone shifts every
        // later value.
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(image)
            dest.writeInt(issueId)
            dest.writeString(issueName)
            dest.writeInt(publicationId)
            dest.writeString(publicationName)
            // When present, writes 1 and then the entity's own fields; when null, writes only 0.
            meteredPaywallEntity?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            // The Boolean goes in as 1 or 0 and comes back true for any nonzero int.
            dest.writeInt(if (isFeaturedArticle) 1 else 0)
            dest.writeString(content)
            // No presence flag is needed because template is non-null; its fields are read back by
            // Template's parcelize creator.
            template.writeToParcel(dest, flags)
            dest.writeString(issueCover)
        }

        // 0 means the flattened form holds no special objects such as file descriptors.
        override fun describeContents() = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on Full, where the Android Parcelable
             * machinery looks it up.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Full> {
                // Named arguments are evaluated in the order written, which is the write order;
                // each !! throws if the Parcel yields a null string.
                override fun createFromParcel(parcel: Parcel) =
                    Full(
                        id = parcel.readInt(),
                        title = parcel.readString()!!,
                        image = parcel.readString()!!,
                        issueId = parcel.readInt(),
                        issueName = parcel.readString()!!,
                        publicationId = parcel.readInt(),
                        publicationName = parcel.readString()!!,
                        meteredPaywallEntity = parcel.takeIf { it.readInt() != 0 }?.let {
                            // The takeIf predicate reads the flag int every time, so it is always
                            // consumed; when the flag is 0 the chain gives null and no entity
                            // fields are read.
                            parcelableCreator<MeteredPaywallEntity>().createFromParcel(it)
                        },
                        isFeaturedArticle = parcel.readInt() != 0,
                        content = parcel.readString()!!,
                        template = parcelableCreator<Template>().createFromParcel(parcel),
                        issueCover = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Full>(size)
            }
        }
    }

    /**
     * For a Preview with no paywall, the Parcel holds id, title, image, issueId, issueName,
     * publicationId, publicationName, 0, excerpt and author.
     */
    data class Preview(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val issueId: Int,
        override val issueName: String,
        override val publicationId: Int,
        override val publicationName: String,
        override val meteredPaywallEntity: MeteredPaywallEntity?,
        val excerpt: String,
        val author: String
    ) : ArticleInformation() {
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(image)
            dest.writeInt(issueId)
            dest.writeString(issueName)
            dest.writeInt(publicationId)
            dest.writeString(publicationName)
            meteredPaywallEntity?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            // The layout matches Full's up to the paywall block and differs after it, so a Preview
            // parcel cannot be read with Full.CREATOR.
            dest.writeString(excerpt)
            dest.writeString(author)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Preview> {
                override fun createFromParcel(parcel: Parcel) =
                    Preview(
                        id = parcel.readInt(),
                        title = parcel.readString()!!,
                        image = parcel.readString()!!,
                        issueId = parcel.readInt(),
                        issueName = parcel.readString()!!,
                        publicationId = parcel.readInt(),
                        publicationName = parcel.readString()!!,
                        meteredPaywallEntity = parcel.takeIf { it.readInt() != 0 }?.let {
                            parcelableCreator<MeteredPaywallEntity>().createFromParcel(it)
                        },
                        excerpt = parcel.readString()!!,
                        author = parcel.readString()!!

                    )

                override fun newArray(size: Int) = arrayOfNulls<Preview>(size)
            }
        }
    }
}
