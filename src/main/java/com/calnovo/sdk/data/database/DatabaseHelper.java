/*
 * Opens one SQLite file per project through ORMLite and creates every entity class listed in
 * TABLES. Creation and upgrade both run the same create-if-missing pass, so an upgrade adds new
 * tables but never alters or drops existing ones. The same list drives clearTables. The DAO
 * getters return ORMLite DAOs keyed by entity class, which the repository queries.
 */
package com.calnovo.sdk.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable;
import com.calnovo.sdk.domain.model.external.PdfBookmark;
import com.calnovo.sdk.domain.model.external.StoryBookmark;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The reader's ORMLite database; one database file per project id.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

  /**
   * Raising this makes onUpgrade run for existing files, and it only adds missing tables.
   */
  private static final int DATABASE_VERSION = 1;

  /**
   * Adding an entity here is enough for it to be created on open or upgrade and emptied by
   * clearTables. The order only sets the order of creation and clearing.
   */
  static final Class<?>[] TABLES = {
      PublicationsTable.class, IssuesTable.class, StoriesTable.class, PdfTable.class,
      AdsTable.class, StoryPdfTable.class, StoriesImageTable.class,
      StorySearchableContentsTable.class, DownloadPriorityTable.class, StoryBookmark.class,
      PdfBookmark.class
  };

  public DatabaseHelper(Context context, int projectId) {
    // For example, project 42 opens calnovo_sdk_42.db, so projects never share data. The null
    // cursor factory selects the default one.
    super(context, "calnovo_sdk_" + projectId + ".db", null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    try {
      createTables(connectionSource);
    } catch (SQLException e) {
      // SQLException is checked and the overridden method cannot declare it, so it is rethrown
      // unchecked and a failed table creation aborts opening the database.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
      int newVersion) {
    try {
      // The old and new versions are ignored; the same pass runs whatever the upgrade step.
      createTables(connectionSource);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  private static void createTables(ConnectionSource connectionSource) throws SQLException {
    for (Class<?> table : TABLES) {
      // Existing tables are left as they are, so running this again adds nothing.
      TableUtils.createTableIfNotExists(connectionSource, table);
    }
  }

  /**
   * Empties every table.
   */
  public void clearTables() throws SQLException {
    for (Class<?> table : TABLES) {
      // Rows are deleted but the tables remain. An exception stops the loop partway, and later
      // tables are then not cleared.
      TableUtils.clearTable(getConnectionSource(), table);
    }
  }

  public Dao<PublicationsTable, Integer> getPublicationsDao() throws SQLException {
    return getDao(PublicationsTable.class);
  }

  public Dao<IssuesTable, Integer> getIssuesDao() throws SQLException {
    return getDao(IssuesTable.class);
  }

  public Dao<StoriesTable, Integer> getStoriesDao() throws SQLException {
    return getDao(StoriesTable.class);
  }

  public Dao<PdfTable, Integer> getPdfDao() throws SQLException {
    return getDao(PdfTable.class);
  }

  public Dao<AdsTable, Integer> getAdsDao() throws SQLException {
    return getDao(AdsTable.class);
  }

  public Dao<StoryPdfTable, Integer> getStoryPdfDao() throws SQLException {
    return getDao(StoryPdfTable.class);
  }

  public Dao<StoriesImageTable, Integer> getStoriesImageDao() throws SQLException {
    return getDao(StoriesImageTable.class);
  }

  public Dao<StorySearchableContentsTable, Integer> getStorySearchableContentsDao()
      throws SQLException {
    return getDao(StorySearchableContentsTable.class);
  }

  public Dao<DownloadPriorityTable, Integer> getDownloadPriorityDao() throws SQLException {
    return getDao(DownloadPriorityTable.class);
  }

  /**
   * The bookmark DAOs are keyed by Long, unlike the Integer-keyed content tables above.
   */
  public Dao<StoryBookmark, Long> getStoryBookmarkDao() throws SQLException {
    return getDao(StoryBookmark.class);
  }

  public Dao<PdfBookmark, Long> getPdfBookmarkDao() throws SQLException {
    return getDao(PdfBookmark.class);
  }
}
