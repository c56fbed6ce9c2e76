/*
 * Room row of the Language table, where the code string is the primary key.
 */
package com.calnovo.app.language.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Language")
data class LanguageEntity (@PrimaryKey val code: String)
