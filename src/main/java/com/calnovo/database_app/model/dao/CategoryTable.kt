package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A stored category; id is the local row id and categoryId the backend one.
 */
@DatabaseTable(tableName = "category")
class CategoryTable(
    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0,
    @DatabaseField(columnName = "category_id")
    var categoryId: Int = 0,
    @DatabaseField(columnName = "name")
    var name: String = "",
    @DatabaseField(columnName = "image")
    var image: String = ""
)
