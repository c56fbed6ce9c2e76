/*
 * Stores and reads a category's integer id and its name in the inherited argument map.
 */
package com.calnovo.app.deeplink.domain.model

class CategoryDeepLinkArguments : DeepLinkArguments() {

    fun addCategoryId(categoryId: Int) {
        arguments["categoryId"] = categoryId
    }

    fun addCategoryName(categoryName: String) {
        arguments["categoryName"] = categoryName
    }

    /**
     * Throws when addCategoryId was never called.
     */
    val categoryId: Int
        get() = arguments["categoryId"]!! as Int

    val categoryName: String
        get() = arguments["categoryName"]!! as String

}
