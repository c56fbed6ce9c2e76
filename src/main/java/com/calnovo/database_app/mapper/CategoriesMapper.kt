/*
 * Copies a category table row's id, name and image into a CategoryDdo for the domain layer.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import javax.inject.Inject

class CategoriesMapper @Inject constructor() {

    //========================================= DATABASE TO DOMAIN ==========================================================

    fun mapToDomain(data: CategoryTable): CategoryDdo = CategoryDdo(
        data.categoryId,
        data.name,
        data.image
    )

}
