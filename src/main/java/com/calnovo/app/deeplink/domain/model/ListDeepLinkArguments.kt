/*
 * Keeps list id, title, type, sort key and user id for a list link, with id and title required and
 * the rest optional when read back.
 */
package com.calnovo.app.deeplink.domain.model

class ListDeepLinkArguments : DeepLinkArguments() {
    fun addListId(listId: String) {
        arguments["listId"] = listId
    }

    fun addListTitle(listTitle: String) {
        arguments["listTitle"] = listTitle
    }

    fun addListType(listType: String) {
        arguments["listType"] = listType
    }

    /**
     * A null sortBy leaves the "sort" key absent, so the sortBy getter then returns null.
     */
    fun addSortBy(sortBy: String?) {
        sortBy?.let { arguments["sort"] = it }
    }

    /**
     * The user id is stored as a Long, which the userId getter casts back.
     */
    fun addUserId(userId: Long) {
        arguments["userId"] = userId
    }

    val listTitle: String
        get() = arguments["listTitle"]!! as String

    /**
     * Returns null when no type was added, while listTitle and listd throw instead.
     */
    val listType: String?
        get() = arguments["listType"] as String?

    val listd: String
        get() = arguments["listId"]!! as String

    val sortBy: String?
        get() = arguments["sort"] as String?

    val userId: Long?
        get() = arguments["userId"] as Long?

}
