/*
 * Maps newsstand DTOs field by field to database-layer models and turns the raw condition strings
 * of storefront entries into enums. toConditionType and toResource read a ConditionDto's type and
 * resource strings. validateCondition sets validated on every condition of a meta, and isValidated
 * reads back only the first one. ConditionType objects hold no data, so parceling one writes
 * nothing, and reading returns the same singleton through its CREATOR.
 */
package com.calnovo.services.model.mapper

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CydenexInfoDto

/**
 * Converts newsstand API replies to local models, and reads the display conditions of storefront
 * banners ("signed_in", "signed_out", "subscribed", "not_subscribed" on a publication, product or
 * issue).
 */
object NewsstandsApiConverter {

    /**
     * Arguments are passed by position, so they must stay in the order of CydenexInfoResponse's
     * parameters; swapping two String fields would still compile.
     */
    fun transformCydenexInfo(dto: CydenexInfoDto): CydenexInfoResponse = CydenexInfoResponse(
        dto.id,
        dto.projectId,
        dto.type,
        dto.name,
        dto.internalName,
        dto.catalogId,
        dto.currencyCode,
        dto.localeCode,
        dto.languageCode
    )

    /**
     * Keeps order and size: an empty list gives an empty list.
     */
    fun transformCydenexInfo(dtos: List<CydenexInfoDto>): List<CydenexInfoResponse> =
        dtos.map { transformCydenexInfo(it) }

    /**
     * A null name or image becomes an empty string, so CategoryDdo always gets non-null text; the
     * id is passed unchanged.
     */
    fun transformCategories(dtos: List<CategoryDto>): List<CategoryDdo> =
        dtos.map { CategoryDdo(it.id, it.name.orEmpty(), it.image.orEmpty()) }

    /**
     * Only the first condition counts; no condition means [ConditionType.Empty].
     */
    fun toConditionType(conditions: List<CompactListItemDto.ConditionDto>?): ConditionType =
        conditions?.firstOrNull()?.let { toConditionType(it) } ?: ConditionType.Empty

    /**
     * Matching is exact and case-sensitive, so a null, unknown or differently cased type such as
     * "Signed_In" falls to Empty.
     */
    fun toConditionType(condition: CompactListItemDto.ConditionDto): ConditionType =
        when (condition.type) {
            "signed_in" -> ConditionType.SignedIn
            "signed_out" -> ConditionType.SignedOut
            "subscribed" -> ConditionType.Subscribed
            "not_subscribed" -> ConditionType.NotSubscribed
            else -> ConditionType.Empty
        }

    /**
     * A null or unknown resource maps to None rather than failing.
     */
    fun toResource(condition: CompactListItemDto.ConditionDto): ConditionTypeResource =
        when (condition.resource) {
            "publication" -> ConditionTypeResource.Publication
            "product" -> ConditionTypeResource.Product
            "issue" -> ConditionTypeResource.Issue
            else -> ConditionTypeResource.None
        }

    /**
     * Marks the conditions of a banner as met.
     */
    fun validateCondition(meta: CompactListItemDto.MetaDto) {
        // Does nothing when conditions is null; it marks all conditions, though isValidated only
        // reads the first.
        meta.conditions?.forEach { it.validated = true }
    }

    /**
     * False when meta, conditions or the first entry is missing, so an item with no conditions
     * never counts as validated.
     */
    fun isValidated(item: CompactListItemDto<*>): Boolean =
        item.meta?.conditions?.firstOrNull()?.validated == true

    enum class ConditionTypeResource {
        Publication,
        Product,
        Issue,
        None
    }

    sealed class ConditionType : Parcelable {
        object Empty : ConditionType() {
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = creator(Empty)
        }

        object SignedIn : ConditionType() {
            @JvmField
            val CREATOR: Parcelable.Creator<SignedIn> = creator(SignedIn)
        }

        object SignedOut : ConditionType() {
            @JvmField
            val CREATOR: Parcelable.Creator<SignedOut> = creator(SignedOut)
        }

        object Subscribed : ConditionType() {
            @JvmField
            val CREATOR: Parcelable.Creator<Subscribed> = creator(Subscribed)
        }

        object NotSubscribed : ConditionType() {
            @JvmField
            val CREATOR: Parcelable.Creator<NotSubscribed> = creator(NotSubscribed)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes nothing, since the object has no state; the matching CREATOR hands back the
         * singleton.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }
}

/**
 * File-private and bound to ConditionType; each CREATOR built here returns its own singleton and
 * ignores the parcel contents.
 */
private inline fun <reified T : NewsstandsApiConverter.ConditionType> creator(instance: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = instance
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
