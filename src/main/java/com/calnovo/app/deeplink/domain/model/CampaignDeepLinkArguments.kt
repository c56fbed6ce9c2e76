/*
 * Typed setters and getters over the inherited argument map for a campaign link: campaign code,
 * list id and list title, each stored under its own string key.
 */
package com.calnovo.app.deeplink.domain.model

class CampaignDeepLinkArguments : DeepLinkArguments() {
    fun addCampaignCode(campaignCode: String) {
        arguments["code"] = campaignCode
    }

    fun addListId(listId: String) {
        arguments["listId"] = listId
    }

    fun addListTitle(listTitle: String) {
        arguments["listTitle"] = listTitle
    }

    /**
     * Each getter throws if its matching add call was never made.
     */
    val campaignCode: String
        get() = arguments["code"]!! as String

    val listId: String
        get() = arguments["listId"]!! as String

    val listTitle: String
        get() = arguments["listTitle"]!! as String
}
