package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The signed-in user; the backend user id is the row id, so saving the same user again updates
 * the row.
 */
@DatabaseTable(tableName = "user")
class UserTable(
    @DatabaseField(id = true, columnName = "id")
    var id: Long = 0L,
    @DatabaseField(columnName = "email")
    var email: String? = null,
    @DatabaseField(columnName = "first_name")
    var firstName: String? = null,
    @DatabaseField(columnName = "last_name")
    var lastName: String? = null,
    @DatabaseField(columnName = "remote_identifier")
    var remoteIdentifier: String? = null
)
