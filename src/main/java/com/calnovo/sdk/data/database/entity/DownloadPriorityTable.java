/*
 * ORMLite entity for rows of the download queue. Rows refer to a publication and an issue by plain
 * integer ids, not by foreign objects. priority and mode are given when a row is queued and can be
 * changed later through their setters. position is only set through its setter.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An issue waiting in the download queue; lower priority values are downloaded first. mode tells
 * which content goes first (0 PDF pages, 1 HTML stories) and position the page or story to start at.
 */
@DatabaseTable(tableName = "download_priority")
public class DownloadPriorityTable {
  public static final String PUBLICATION_ID = "publication_id";
  public static final String ISSUE_ID = "issue_id";
  public static final String PRIORITY = "priority";

  @DatabaseField(generatedId = true, columnName = "id")
  private int id;

  @DatabaseField(columnName = PUBLICATION_ID)
  private int publicationId;

  @DatabaseField(columnName = ISSUE_ID)
  private int issueId;

  /**
   * Compared as a number: a row with priority 1 is downloaded before one with priority 5.
   */
  @DatabaseField(columnName = PRIORITY)
  private long priority;

  @DatabaseField(columnName = "mode")
  private int mode;

  /**
   * The constructor does not set this, so a new row starts at position 0 until setPosition changes
   * it.
   */
  @DatabaseField(columnName = "position")
  private int position;

  public DownloadPriorityTable() {
  }

  /**
   * Leaves position at 0. mode is expected to be 0 or 1, as the class comment lists.
   */
  public DownloadPriorityTable(int publicationId, int issueId, long priority, int mode) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.priority = priority;
    this.mode = mode;
  }

  public int getId() { return id; }

  public int getPublicationId() { return publicationId; }

  public int getIssueId() { return issueId; }

  public long getPriority() { return priority; }

  public void setPriority(long priority) { this.priority = priority; }

  public int getMode() { return mode; }

  public void setMode(int mode) { this.mode = mode; }

  public int getPosition() { return position; }

  public void setPosition(int position) { this.position = position; }
}
