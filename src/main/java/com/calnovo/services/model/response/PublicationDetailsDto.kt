package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublicationDetailsDto(
    @SerializedName("id") val publicationId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("country") val country: NamedDto,
    @SerializedName("locale") val locale: NamedDto,
    @SerializedName("publisher") val publisher: NamedDto,
    @SerializedName("latest_issue") val latestIssue: IssueDetailsDto,
    @SerializedName("issues") val issues: List<PublicationIssueDto> = emptyList(),
    @SerializedName("categories") val categories: List<CategoryDto> = emptyList(),
    @SerializedName("subscriptions") val subscriptionDtos: MutableList<SubscriptionDto> = mutableListOf()
) {
    data class NamedDto(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?
    )
}
