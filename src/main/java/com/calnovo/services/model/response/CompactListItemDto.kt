/*
 * Gson model for storefront list entries, generic over the type of its nested items field. That
 * lets one entry hold child entries or another payload. meta carries display extras and the
 * conditions that NewsstandsApiConverter reads, while events describe target requests attached to
 * the entry. All fields are mutable vars with defaults, so Gson can fill them and client code can
 * change them after parsing.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A storefront/compact list entry; a list carries its entries in items.
 */
class CompactListItemDto<T> {
    @SerializedName("id") var id: Int = 0
    @SerializedName("code") var code: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("action") var action: String? = null
    @SerializedName("action_object_id") var actionObjectId: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("subtitle") var subtitle: String? = null
    @SerializedName("image") var image: String? = null
    @SerializedName("thumbnail") var thumbnail: ImageDto? = null
    @SerializedName("parent_id") var parentId: Int = 0
    @SerializedName("parent_title") var parentTitle: String? = null
    @SerializedName("root_id") var rootId: Int = 0
    @SerializedName("root_title") var rootTitle: String? = null
    @SerializedName("recommendation_id") var recommendationId: String? = null
    @SerializedName("meta") var meta: MetaDto? = null
    @SerializedName("events") var events: List<EventDto>? = null
    /**
     * Typed by T, so Gson needs the full generic type, for example through a TypeToken, to decode
     * it; without it, nested objects come back as untyped maps or lists.
     */
    @SerializedName("items") var items: T? = null

    class MetaDto {
        @SerializedName("followed_item_id") var followedItemId: String? = null
        @SerializedName("excerpt") var excerpt: String? = null
        @SerializedName("reading_time") var readingTime: Int? = null
        @SerializedName("image_mobile") var imageMobile: String? = null
        @SerializedName("image_tablet_landscape") var imageTabletLandscape: String? = null
        @SerializedName("image_tablet_portrait") var imageTabletPortrait: String? = null
        /**
         * Only the first entry drives toConditionType and isValidated in NewsstandsApiConverter;
         * validateCondition marks all of them.
         */
        @SerializedName("conditions") var conditions: List<ConditionDto>? = null
    }

    /**
     * validated is set on the client once the condition is met (see NewsstandsApiConverter).
     */
    class ConditionDto {
        @SerializedName("type") var type: String? = null
        @SerializedName("resource") var resource: String? = null
        @SerializedName("publication_id") var publicationId: Int? = null
        @SerializedName("product_id") var productId: Int? = null
        /**
         * False when the reply lacks the key.
         */
        @SerializedName("validated") var validated: Boolean = false
    }

    class EventDto {
        @SerializedName("target_resource") var targetResource: String? = null
        @SerializedName("target_key") var targetKey: String? = null
        @SerializedName("target_request_parameters") var targetRequestParameters: String? = null
    }
}
