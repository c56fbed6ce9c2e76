/*
 * ORMLite entity for stories. Each story is tied to its issue and owns a lazy collection of ad
 * rows, ordered by index. Reading a story auto-loads its issue, and the issue in turn loads its
 * publication, so one story read can cost several queries. Equality and hashing use the row id
 * alone.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A story (HTML article) of an issue. The row id is the story's id in the backend, the same value
 * as storyId, so story directories can be found from either. Two rows are equal when they have the
 * same id.
 */
@DatabaseTable(tableName = "stories")
public class StoriesTable {
  public static final String ID = "id";
  public static final String STORY_ID = "story_id";
  public static final String ISSUE = "issue_id";
  public static final String INDEX = "story_index";
  public static final String DOWNLOADED = "downloaded";

  /**
   * Not generated: the constructor copies it from storyId, so inserting the same story twice
   * collides on the primary key.
   */
  @DatabaseField(id = true, columnName = ID)
  private int id;

  @DatabaseField(columnName = STORY_ID)
  private int storyId;

  @DatabaseField(columnName = ISSUE, foreign = true, foreignAutoRefresh = true)
  private IssuesTable issue;

  @DatabaseField(columnName = "title")
  private String title;

  /**
   * IssuesTable.stories orders by this column.
   */
  @DatabaseField(columnName = INDEX)
  private int index;

  @DatabaseField(columnName = "section_id")
  private int sectionId;

  /**
   * The constructor does not set this, so it stays null until setSection fills it.
   */
  @DatabaseField(columnName = "section")
  private String section;

  @DatabaseField(columnName = "thumbnail")
  private String thumbnail;

  @DatabaseField(columnName = DOWNLOADED)
  private boolean downloaded;

  /**
   * Lazy collection of AdsTable rows, sorted by ad_index.
   */
  @ForeignCollectionField(orderColumnName = AdsTable.INDEX)
  private ForeignCollection<AdsTable> ads;

  public StoriesTable() {
  }

  public StoriesTable(int storyId, IssuesTable issue, String title, int index, int sectionId,
      String thumbnail) {
    // One argument fills both fields, so the two stay equal for every row built here.
    this.id = storyId;
    this.storyId = storyId;
    this.issue = issue;
    this.title = title;
    this.index = index;
    this.sectionId = sectionId;
    this.thumbnail = thumbnail;
  }

  public int getId() { return id; }

  public int getStoryId() { return storyId; }

  public IssuesTable getIssue() { return issue; }

  public String getTitle() { return title; }

  public int getIndex() { return index; }

  public int getSectionId() { return sectionId; }

  public String getSection() { return section; }

  public void setSection(String section) { this.section = section; }

  public String getThumbnail() { return thumbnail; }

  public boolean isDownloaded() { return downloaded; }

  public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }

  public ForeignCollection<AdsTable> getAds() { return ads; }

  @Override
  public boolean equals(Object other) {
    // Other fields are ignored, so two copies of the same story loaded at different times compare
    // equal. This lets sets and maps deduplicate them.
    return other instanceof StoriesTable && ((StoriesTable) other).id == id;
  }

  @Override
  public int hashCode() {
    // Matches equals: story 1234 hashes to 1234 whatever its title or download state.
    return id;
  }
}
