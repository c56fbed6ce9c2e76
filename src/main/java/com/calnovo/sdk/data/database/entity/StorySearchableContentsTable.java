/*
 * ORMLite entity that holds a story's plain title and text for searching within an issue. The
 * issue id is a plain column, so a search can be limited to one issue by a simple where clause.
 * The story link auto-refreshes, so a match leads straight to the full story row.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A story's text without markup, kept for searching inside an issue.
 */
@DatabaseTable(tableName = "story_searchable_contents")
public class StorySearchableContentsTable {
  public static final String ISSUE_ID = "issue_id";

  @DatabaseField(generatedId = true, columnName = "id")
  private int id;

  @DatabaseField(columnName = ISSUE_ID)
  private int issueId;

  @DatabaseField(columnName = "story_id", foreign = true, foreignAutoRefresh = true)
  private StoriesTable story;

  /**
   * Stored next to the content, so a query can match the title without reading the story row.
   */
  @DatabaseField(columnName = "title")
  private String title;

  @DatabaseField(columnName = "content")
  private String content;

  public StorySearchableContentsTable() {
  }

  public StorySearchableContentsTable(int id, int issueId, StoriesTable story, String title,
      String content) {
    this.id = id;
    this.issueId = issueId;
    this.story = story;
    this.title = title;
    this.content = content;
  }

  public int getId() { return id; }

  public int getIssueId() { return issueId; }

  public StoriesTable getStory() { return story; }

  public String getTitle() { return title; }

  public String getContent() { return content; }
}
