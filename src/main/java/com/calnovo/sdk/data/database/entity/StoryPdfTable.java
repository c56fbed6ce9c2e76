/*
 * ORMLite join table that links stories to PDF pages, many to many. Both links auto-refresh, so
 * reading a link loads the full story and page rows. The issue id is a plain column, so all links
 * of one issue can be queried or removed at once.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a story to a PDF page it appears on.
 */
@DatabaseTable(tableName = "story_pdf_pages")
public class StoryPdfTable {
  public static final String ISSUE_ID = "issue_id";

  @DatabaseField(generatedId = true, columnName = "id")
  private int id;

  @DatabaseField(columnName = ISSUE_ID)
  private int issueId;

  @DatabaseField(columnName = "story_id", foreign = true, foreignAutoRefresh = true)
  private StoriesTable story;

  @DatabaseField(columnName = "page_id", foreign = true, foreignAutoRefresh = true)
  private PdfTable page;

  public StoryPdfTable() {
  }

  public StoryPdfTable(int issueId, StoriesTable story, PdfTable page) {
    this.issueId = issueId;
    this.story = story;
    this.page = page;
  }

  public int getId() { return id; }

  public int getIssueId() { return issueId; }

  public StoriesTable getStory() { return story; }

  public PdfTable getPage() { return page; }
}
