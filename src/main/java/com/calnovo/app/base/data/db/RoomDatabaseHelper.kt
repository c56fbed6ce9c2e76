/*
 * A Room database holding only LanguageEntity at schema version 1, without schema export; Room
 * generates the class behind languageDao.
 */
package com.calnovo.app.base.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calnovo.app.language.data.local.LanguageDao
import com.calnovo.app.language.data.local.LanguageEntity

@Database(entities = [LanguageEntity::class], version = 1, exportSchema = false)
abstract class RoomDatabaseHelper : RoomDatabase() {

    abstract val languageDao: LanguageDao
}
