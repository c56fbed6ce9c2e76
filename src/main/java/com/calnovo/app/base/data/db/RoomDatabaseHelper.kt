package com.calnovo.app.base.data.db

import androidx.room.RoomDatabase
import com.calnovo.app.language.data.local.LanguageDao

/**
 * Room generates the implementation; the abstract dao is exposed so callers never build it
 * themselves.
 */
abstract class RoomDatabaseHelper : RoomDatabase() {

    abstract val languageDao: LanguageDao
}
