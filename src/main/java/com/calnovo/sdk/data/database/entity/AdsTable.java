/*
 * ORMLite entity for the ads table. Each row points to its story through the story_id column. That
 * field has no auto refresh, so a loaded row's story carries only its id until it is refreshed. A
 * row starts as not downloaded until setDownloaded marks it.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An ad page shown next to a story in the text reader; index places it before or after the story.
 */
@DatabaseTable(tableName = "ads")
public class AdsTable {
  public static final String ID = "id";
  public static final String STORY = "story_id";
  public static final String INDEX = "ad_index";
  public static final String DOWNLOADED = "downloaded";

  /**
   * The database generates this value on insert, so it is 0 until the row is created.
   */
  @DatabaseField(generatedId = true, columnName = ID)
  private int id;

  @DatabaseField(columnName = "ad_id")
  private int adId;

  @DatabaseField(columnName = STORY, foreign = true)
  private StoriesTable story;

  /**
   * StoriesTable's ads collection orders by this column, so ads come back sorted by this value.
   */
  @DatabaseField(columnName = INDEX)
  private int index;

  @DatabaseField(columnName = "url")
  private String url;

  @DatabaseField(columnName = "folio")
  private String folio;

  @DatabaseField(columnName = DOWNLOADED)
  private boolean downloaded;

  /**
   * ORMLite uses this no-argument constructor to build instances when reading rows.
   */
  public AdsTable() {
  }

  public AdsTable(int adId, StoriesTable story, int index, String url, String folio) {
    this.adId = adId;
    this.story = story;
    this.index = index;
    this.url = url;
    this.folio = folio;
  }

  public int getId() { return id; }

  public int getAdId() { return adId; }

  public StoriesTable getStory() { return story; }

  public int getIndex() { return index; }

  public String getUrl() { return url; }

  public String getFolio() { return folio; }

  public boolean isDownloaded() { return downloaded; }

  public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }
}
