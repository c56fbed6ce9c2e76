/*
 * Exposes one method that returns a DatabaseMigration callback.
 */
package app.database.migration2

interface DatabaseMigrationProvider {
    fun databaseMigrationCallback(): DatabaseMigration
}
