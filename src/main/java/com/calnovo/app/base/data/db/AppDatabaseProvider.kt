package com.calnovo.app.base.data.db

import android.app.Application
import androidx.room.Room
import app.database.migration.LanguageMigration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDatabaseProvider @Inject constructor(
    application: Application,
    migrationDB: LanguageMigration
) {

    /**
     * Built once per provider, which is a singleton, so the whole app shares one "CalnovoDatabase"
     * instance.
     */
    val database: RoomDatabaseHelper = Room
        .databaseBuilder(application, RoomDatabaseHelper::class.java, "CalnovoDatabase")
        .addMigrations(*migrationDB.migrations)
        .build()
}
