package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Language rows of databases up to version 8; their codes are copied to Room on upgrade.
 */
@DatabaseTable(tableName = "language")
class LanguageTable(
    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0,
    @DatabaseField(columnName = "code")
    var code: String = ""
)
