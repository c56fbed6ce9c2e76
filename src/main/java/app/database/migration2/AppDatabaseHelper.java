/*
 * Opens the app's ORMLite database under a fixed name and version and creates its tables on first
 * open. On a version change it first runs the migration callback from the Hilt application graph,
 * then makes sure every table exists. The DAO getters give typed access to each table, keyed by
 * that table's id type.
 */
package app.database.migration2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnovo.database_app.model.dao.CategoryTable;
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable;
import com.calnovo.database_app.model.dao.CydenexTable;
import com.calnovo.database_app.model.dao.LanguageTable;
import com.calnovo.database_app.model.dao.LibraryIssueTable;
import com.calnovo.database_app.model.dao.UserTable;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import dagger.hilt.android.EntryPointAccessors;

/**
 * The app's ORMLite database: user, library issues, newsstand (cydenex), categories and default
 * currencies. On a version change the migration bound in the application graph runs first.
 */
public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "calnovo.db";
    /**
     * Raising this number makes the next open run onUpgrade with the stored version and the new
     * one.
     */
    private static final int DATABASE_VERSION = 9;

    private final Context context;

    public AppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            createTables(connectionSource);
        } catch (SQLException e) {
            // These callbacks cannot throw SQLException, so a creation failure surfaces as a
            // RuntimeException and the open fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        // The migration runs first so that createTables afterwards only adds tables that are still
        // missing; createTableIfNotExists leaves any table the migration kept or altered as it is.
        EntryPointAccessors.fromApplication(context, DatabaseMigrationProvider.class)
                .databaseMigrationCallback()
                .migrate(this, oldVersion, newVersion);
        try {
            createTables(connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call skips a table that already exists, so running this on every create and upgrade
     * does not fail on existing tables.
     */
    private static void createTables(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, UserTable.class);
        TableUtils.createTableIfNotExists(connectionSource, LibraryIssueTable.class);
        TableUtils.createTableIfNotExists(connectionSource, CydenexTable.class);
        TableUtils.createTableIfNotExists(connectionSource, CategoryTable.class);
        TableUtils.createTableIfNotExists(connectionSource, CountriesDefaultCurrenciesTable.class);
    }

    public Dao<UserTable, Long> getUserDao() throws SQLException {
        return getDao(UserTable.class);
    }

    public Dao<LibraryIssueTable, Integer> getLibraryIssueDao() throws SQLException {
        return getDao(LibraryIssueTable.class);
    }

    public Dao<CydenexTable, Integer> getCydenexDao() throws SQLException {
        return getDao(CydenexTable.class);
    }

    public Dao<CategoryTable, Integer> getCategoryDao() throws SQLException {
        return getDao(CategoryTable.class);
    }

    public Dao<CountriesDefaultCurrenciesTable, Integer> getCountriesDefaultCurrenciesDao()
            throws SQLException {
        return getDao(CountriesDefaultCurrenciesTable.class);
    }

    public Dao<LanguageTable, Integer> getLanguageTableDao() throws SQLException {
        return getDao(LanguageTable.class);
    }
}
