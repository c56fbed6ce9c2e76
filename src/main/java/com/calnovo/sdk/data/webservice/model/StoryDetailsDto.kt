/*
 * Maps one story from JSON through the keys in the SerializedName annotations. This covers its
 * authors, its template styles and an optional metered paywall block.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * A single story; content is only sent when the user may read it (isAllowed).
 */
data class StoryDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("feature_image") val featureImage: String,
    @SerializedName("is_featured_article") val isFeaturedArticle: Boolean,
    @SerializedName("allowed") val isAllowed: Boolean,
    @SerializedName("content") val content: String,
    @SerializedName("excerpt") val excerpt: String,
    @SerializedName("authors") val authors: List<String>,
    @SerializedName("template") val template: TemplateDto,
    @SerializedName("metered_paywall") val meteredPaywallDto: MeteredPaywallDto?,
)

/**
 * Holds the paywall counters and the period as read from JSON. nextRotation and periodUnit stay
 * plain strings, and nothing here parses them.
 */
data class MeteredPaywallDto(
    @SerializedName("free_articles_left") val freeArticlesLeft: Int,
    @SerializedName("max_number_free_articles") val maxNumberFreeArticles: Int,
    @SerializedName("next_rotation") val nextRotation: String,
    @SerializedName("has_access") val hasAccess: Boolean,
    @SerializedName("period_unit") val periodUnit: String,
    @SerializedName("period_value") val periodValue: Int,
)
