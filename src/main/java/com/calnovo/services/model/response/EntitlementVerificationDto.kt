/*
 * Whether the user may open an issue, as Gson reads it: the access type, the allow and checked-out
 * flags, the access validations and any eligible campaigns. Built without arguments, the flags are
 * false, accessValidations is empty and eligibleCampaigns is null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class EntitlementVerificationDto(
    @SerializedName("access_type") val accessType: AccessTypeDto? = null,
    @SerializedName("is_allow") val isAllow: Boolean = false,
    @SerializedName("is_checked_out") val isCheckedOut: Boolean = false,
    @SerializedName("access_validations") val accessValidations: List<AccessValidationsDto> = emptyList(),
    @SerializedName("eligible_campaigns") val eligibleCampaigns: List<EligibleCampaignDto>? = null
) {
    /**
     * Only the campaign's id is read.
     */
    data class EligibleCampaignDto(
        @SerializedName("id") val id: Int
    )
}
