/*
 * Room data-access interface for the Language table, offering a bulk upsert, a single-row delete,
 * a full read and a full wipe.
 */
package com.calnovo.app.language.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageDao {

    /**
     * Rows whose code already exists are overwritten, so inserting the same list again adds no
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(languageEntities: List<LanguageEntity>)

    @Delete
    fun delete(languageEntity: LanguageEntity)

    @Query("SELECT * FROM Language")
    fun getAll(): List<LanguageEntity>

    @Query("DELETE FROM Language")
    fun deleteAll()
}
