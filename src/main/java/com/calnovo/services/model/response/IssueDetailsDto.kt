/*
 * An issue's details with its prices and product, as Gson reads them; MagazineProfileDto pairs it
 * with the publication's details. Each field except id has a default, so priceDtos starts empty
 * and productDto as a new ProductDto.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("prices") val priceDtos: List<PriceDto> = emptyList(),
    @SerializedName("product") val productDto: ProductDto = ProductDto()
)
