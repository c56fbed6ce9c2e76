/*
 * Declares one migration hook taking the helper plus the old and new versions.
 */
package app.database.migration2

interface DatabaseMigration {
    fun migrate(helper: AppDatabaseHelper, oldVersion: Int, newVersion: Int)
}
