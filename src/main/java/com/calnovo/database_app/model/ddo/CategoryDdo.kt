package com.calnovo.database_app.model.ddo

/**
 * A category as the database layer exchanges it; id is the backend category id.
 */
data class CategoryDdo(
    val id: Int,
    val name: String,
    val image: String
)
